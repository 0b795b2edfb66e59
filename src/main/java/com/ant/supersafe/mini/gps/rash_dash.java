/*
 * Shows values.html with its extras; the dashboard's getrash opens it with chtype rash.
 */
package com.ant.supersafe.mini.gps;

public class rash_dash extends ValueScreen {
}
