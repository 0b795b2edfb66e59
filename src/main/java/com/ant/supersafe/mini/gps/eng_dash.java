/*
 * Shows values.html with its extras; the dashboard's geteng opens it with chtype eng.
 */
package com.ant.supersafe.mini.gps;

public class eng_dash extends ValueScreen {
}
