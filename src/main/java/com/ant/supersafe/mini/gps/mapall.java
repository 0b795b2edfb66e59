/*
 * Shows values.html with the lat, lon and st the launcher page passes.
 */
package com.ant.supersafe.mini.gps;

public class mapall extends ValueScreen {
}
