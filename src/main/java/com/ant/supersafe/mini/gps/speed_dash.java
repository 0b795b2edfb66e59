/*
 * Shows values.html with its extras; the dashboard's gettop opens it with chtype speed.
 */
package com.ant.supersafe.mini.gps;

public class speed_dash extends ValueScreen {
}
