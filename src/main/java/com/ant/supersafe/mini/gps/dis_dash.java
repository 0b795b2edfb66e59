/*
 * Shows values.html with its extras; the dashboard's getdis opens it with chtype dis.
 */
package com.ant.supersafe.mini.gps;

public class dis_dash extends ValueScreen {
}
