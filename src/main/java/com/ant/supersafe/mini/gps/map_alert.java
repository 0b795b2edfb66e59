/*
 * Shows values.html with the alert's lat, lon, st, vname and d&t extras.
 */
package com.ant.supersafe.mini.gps;

public class map_alert extends ValueScreen {
}
