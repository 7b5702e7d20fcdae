package com.renvodor.wenshuo.download;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.dao.entity.VideoInfo;
import com.renvodor.wenshuo.utils.PathUtil;
import com.renvodor.wenshuo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * What the offline tests start from: a course whose lessons the download job has already fetched
 * (VIDEO_INFO and DOWN_LIST rows through DBManager, the files in the course's cache folder), and
 * the downloader's trust in the test server's certificate (the one the app pins in res/raw).
 */
final class CachedCourses {

    /**
     * Static helpers only; no instances.
     */
    private CachedCourses() {
    }

    /** Lessons courseId * 100 + 1.. with the given titles, each a 2 KB file. */
    static File seed(int courseId, String title, String... lessonTitles) throws Exception {
        // The folder is named after the course title. The files screen receives that same string
        // as "name".
        File folder = new File(PathUtil.getVideoCachePath() + title);
        folder.mkdirs();
        VideoInfo info = new VideoInfo();
        info.setVideoId(courseId);
        info.setVideoTitle(title);
        info.setVideoIcon("");
        DBManager.getInstance().insertVideoInfo(info);
        for (int i = 0; i < lessonTitles.length; i++) {
            DownList row = new DownList();
            row.setVideoId(courseId);
            row.setVideoTitle(title);
            row.setVideoIcon("");
            // Item ids are courseId * 100 + 1, 2, …; course 12 gets 1201, 1202. Past 100 lessons,
            // ids reach the next course's range.
            row.setItemId(courseId * 100 + i + 1);
            row.setItemName(lessonTitles[i]);
            row.setItemUrl("");
            // Status 1 is the finished state that DownloadLessonsTest waits for on real downloads.
            row.setItemStatus(1);
            DBManager.getInstance().insertDownList(row);
            try (FileOutputStream out = new FileOutputStream(new File(folder, lessonTitles[i] + ".mp4"))) {
                // Each file is 2048 zero bytes, so two lessons total 4096 bytes, shown as 4.00KB
                // in the offline tab.
                out.write(new byte[2048]);
            }
        }
        return folder;
    }

    static void trustTestServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with nulls creates an empty keystore to hold only the pinned certificates.
        keyStore.load(null, null);
        try (InputStream in = Utils.getApp().getResources().openRawResource(R.raw.renvodor)) {
            int i = 0;
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                // Each certificate in the resource gets its own alias (c0, c1, …); a reused alias
                // would overwrite an entry.
                keyStore.setCertificateEntry("c" + i++, c);
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        // This replaces the JVM-wide default for HttpsURLConnection, so it also applies after this
        // test.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }
}
