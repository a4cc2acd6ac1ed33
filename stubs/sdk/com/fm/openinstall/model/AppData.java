// Plain stand-in for the OpenInstall SDK's install/wake-up data: no network.
package com.fm.openinstall.model;

/** Channel code and bound data of an install or wake-up; empty strings when there are none. */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
