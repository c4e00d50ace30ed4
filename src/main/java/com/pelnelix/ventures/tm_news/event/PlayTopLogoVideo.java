/*
 * Event carrying one top-logo string, given at construction and replaceable through its setter.
 */
package com.pelnelix.ventures.tm_news.event;

public class PlayTopLogoVideo {

    public PlayTopLogoVideo(String topLogo) {
        this.topLogo = topLogo;
    }

    private String topLogo;

    public String getTopLogo() {
        return topLogo;
    }

    public void setTopLogo(String topLogo) {
        this.topLogo = topLogo;
    }
}
