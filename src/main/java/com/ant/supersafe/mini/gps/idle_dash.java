/*
 * Shows values.html with its extras; the dashboard's getidle opens it with chtype idle.
 */
package com.ant.supersafe.mini.gps;

public class idle_dash extends ValueScreen {
}
