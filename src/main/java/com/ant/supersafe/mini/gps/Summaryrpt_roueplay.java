/*
 * Shows values.html with its extras; opened by home's ShowRoute_play.
 */
package com.ant.supersafe.mini.gps;

public class Summaryrpt_roueplay extends ValueScreen {
}
