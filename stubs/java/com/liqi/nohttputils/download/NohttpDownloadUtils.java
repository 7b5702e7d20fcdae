/*
 * Stand-in for NoHttpRxUtils' NohttpDownloadUtils (NoHttpRxUtils is served by no registry here):
 * hands out the download builder of NohttpDownloadConfig.
 */
package com.liqi.nohttputils.download;

public class NohttpDownloadUtils {

    public static NohttpDownloadConfig.Build getNohttpDownloadBuild() {
        return new NohttpDownloadConfig.Build();
    }
}
