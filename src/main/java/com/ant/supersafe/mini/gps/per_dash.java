/*
 * Shows values.html with its extras; the dashboard's getper opens it with chtype bperf.
 */
package com.ant.supersafe.mini.gps;

public class per_dash extends ValueScreen {
}
