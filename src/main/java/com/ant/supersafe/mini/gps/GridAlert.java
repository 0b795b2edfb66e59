/*
 * Shows values.html with its extras; home's alertlog opens it with KEY_PKID.
 */
package com.ant.supersafe.mini.gps;

public class GridAlert extends ValueScreen {
}
