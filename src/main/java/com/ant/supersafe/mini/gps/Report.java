/*
 * Shows values.html with its extras; opened by home's ShowReport.
 */
package com.ant.supersafe.mini.gps;

public class Report extends ValueScreen {
}
