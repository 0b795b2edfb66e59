/*
 * Shows values.html with its extras; home's mapview opens it with KEY_PKID.
 */
package com.ant.supersafe.mini.gps;

public class map_new1 extends ValueScreen {
}
