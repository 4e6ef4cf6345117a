/*
 * Plain data holder for one carousel entry, read by the adapter and page listener.
 */
package com.sylanix.phone.widget.advertise;

public class AdInfo {
    public int id;
    public String localImage;
    public String imageUrl;
    public String targetUrl;
    public String title;
}
