package com.ant.supersafe.mini.gps;

// The dashboard opened from Home with the user's KEY_PKID
public class dash extends Dash_ho {
}
