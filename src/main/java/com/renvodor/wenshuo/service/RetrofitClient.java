/*
 * Builds a Retrofit client whose OkHttpClient trusts only the certificates read from a bundled raw
 * resource, with Gson conversion and RxJava2 Observables. Each constructor runs the same order:
 * store the certificate stream, build the OkHttpClient from it, then build Retrofit around that
 * client. The static okHttpClient and retrofit fields are shared by every instance, so each
 * construction replaces them and create() on any instance uses the most recently built Retrofit.
 * execute() runs an Observable on the io scheduler and delivers results to the Android main
 * thread.
 */
package com.renvodor.wenshuo.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.http.interceptor.HeadersInterceptor;
import com.renvodor.wenshuo.http.interceptor.logging.Level;
import com.renvodor.wenshuo.http.interceptor.logging.LoggingInterceptor;
import com.renvodor.wenshuo.utils.KLog;
import com.renvodor.wenshuo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Seconds, applied to the connect, write and read timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, the size limit passed to the Cache in initHttpCache.
     */
    private static final int CACHE_MAXSIZE = 10 * 1024 * 1024;
    /**
     * Resolved once when the class initializes, so changing the system property afterwards has no
     * effect on this value.
     */
    public static final String baseUrl = getBaseUrl();
    /**
     * Read at construction and used for the certificate resource, cookie persistence and the cache
     * directory.
     */
    private final Context mContext = Utils.getApp();
    /**
     * Static and reassigned by every constructor, so building a client for another URL also
     * changes what getInstance().create() returns.
     */
    private static Retrofit retrofit;
    /**
     * okhttp3 client
     */
    public static OkHttpClient okHttpClient;
    /**
     * Retrofit 缓存
     */
    private Cache cache = null;
    /**
     * Retrofit 缓存 地址
     */
    private File httpCacheDirectory;
    /**
     * SSL
     */
    private InputStream mTrustrCertificate;

    /**
     * 在访问时创建单例
     */
    private static class SingletonHolder {
        /**
         * The singleton holds an application Context for the life of the process.
         */
        @SuppressLint("StaticFieldLeak")
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    /**
     * 获取单例
     */
    public static RetrofitClient getInstance() {
        // The holder class loads on the first call, so the default client and its TLS setup are
        // built lazily, once.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取RetrofitClient
     *
     * @param url
     */
    public static RetrofitClient getInstance(String url) {
        // Each call builds a fresh client and overwrites the static okHttpClient and retrofit.
        return new RetrofitClient(url);
    }

    /**
     * 获取RetrofitClient
     *
     * @param url
     * @param headers
     */
    public static RetrofitClient getInstance(String url, Map<String, String> headers) {
        return new RetrofitClient(url, headers);
    }

    private RetrofitClient() {
        this(baseUrl, null);
    }

    private RetrofitClient(String url) {
        this(url, null);
    }
    /**
     * 添加 头信息，明文传输，需要加密在加
     */
    private RetrofitClient(String url, Map<String, String> headers) {
        // A null or empty url falls back to baseUrl.
        if (TextUtils.isEmpty(url)) {//动态域名
            url = baseUrl;
        }

        //设置SSL证书
        setTrustrCertificates(mContext.getResources().openRawResource(R.raw.renvodor));
        // Must come after setTrustrCertificates, because okHttpClientBuild reads that stream and
        // throws if it is null.
        okHttpClient = okHttpClientBuild(headers);
        // Retrofit requires the base URL to end with "/"; the default value does.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)//调用设置okHttpClientBuild
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    /**
     * create you ApiService     Create an implementation of the API endpoints defined by the {@code service} interface.
     */
    public <T> T create(Class<T> service) {
        // Fails early with a clear message instead of passing null to Retrofit.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * execute your customer API
     * For example:
     * MyApiService service =
     * RetrofitClient.getInstance().create(MyApiService.class);
     * <p>
     * RetrofitClient.getInstance().execute(service.lgon("name", "password"), subscriber)
     * :Observable<T>
     * :Observer<T>
     */
    public static <T> T execute(Observable<T> observable, Observer<T> subscriber) {
        // Subscribing starts the request on an io thread, and observeOn moves each onNext, onError
        // and onComplete callback to the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Always null; results reach the caller only through the subscriber.
        return null;
    }

    /**
     * okhttp Client 设置
     */
    public OkHttpClient okHttpClientBuild(Map<String, String> headers) {
        // Guards against building a client with no trust source.
        if (getTrustrCertificates() == null) {
            throw new IllegalArgumentException("TrustrCertificate can not be null!");
        }

        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            //设置证书，此处是raw文件夹下的证书
            trustManager = trustManagerForCertificates(getTrustrCertificates());
            // The context trusts only the certificates from the raw resource, so servers with any
            // other chain fail the handshake.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // 将该 trustManager 作为一个数组传递给 init 方法。
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            // 通过 sslContext 获得一个 SSLSocketFactory 。
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        // HeadersInterceptor is added before the logging interceptor, so headers are in place
        // before logging sees the request; loggable(false) turns the logging off. The pool keeps
        // up to 8 idle connections for 10 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(mContext)))//cookie自动保存
                .addInterceptor(new HeadersInterceptor(headers))//仅在addInterceptor中添加头信
                .sslSocketFactory(sslSocketFactory, trustManager)// 设置sslSocketFactory
                .addInterceptor(new LoggingInterceptor.Builder()//日志打印部分
                        .loggable(false) // 关闭日志打印
                        .setLevel(Level.BODY)
                        .log(5)
                        .request("Request")
                        .response("Response")
                        .addHeader("version", "1.0.4")
                        .build())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)// 连接失败时重试
                .connectionPool(new ConnectionPool(8, 10, TimeUnit.SECONDS))// 连接池大小和保持的时间
                .build();
        return client;
    }

    /**
     * 缓存地址
     */
    private void initHttpCache() {
        // The directory lives under the app cache dir and is created once; later calls reuse the
        // existing directory and cache.
        if (httpCacheDirectory == null) {
            httpCacheDirectory = new File(mContext.getCacheDir(), "wenshuo_cache");
        }
        try {
            if (cache == null) {
                cache = new Cache(httpCacheDirectory, CACHE_MAXSIZE);//10M
            }
        } catch (Exception e) {
            // A failure is only logged, leaving cache null.
            KLog.e("Could not create http cache", e);
        }
    }

    /**
     * 设置 本地 证书
     *
     * @param certificates 证书
     */
    private void setTrustrCertificates(InputStream certificates) {
        this.mTrustrCertificate = certificates;
    }

    /**
     * 返回 本地 证书
     */
    private InputStream getTrustrCertificates() {
        return mTrustrCertificate;
    }

    /**
     * Builds a trust manager whose keystore holds every certificate parsed from the stream.
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws GeneralSecurityException {

        //用来生成一系列证书
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        //生成证书的集合
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
        // An empty certificate stream would leave nothing to trust, so it is rejected.
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        //密钥库的密码
        char[] password = "password".toCharArray();
        //创建一个空的密钥库
        KeyStore keyStore = newEmptyKeyStore(password);
        // Aliases are "0", "1", … in stream order; for two certificates they are "0" and "1".
        int index = 0;
        for (Certificate certificate : certificates) {

            String certificateAlias = Integer.toString(index++);
            //从密钥库中设置给定别名的证书条目
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        //参数中提供的密钥库就是上面所创建的密钥，同时参数中的密码也是上面所指定的密码
        keyManagerFactory.init(keyStore, password);

        //信任库管理
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());

        //用密钥库初始化信任库管理
        trustManagerFactory.init(keyStore);
        // 获取SSL的信任管理器
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // The cast below needs exactly one X509TrustManager; any other result aborts client
        // construction.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Returns a keystore of the platform default type with no entries, protected by the given
     * password.
     */
    private KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading from a null stream initializes an empty keystore rather than reading one.
            InputStream in = null; // By convention, 'null' creates an empty key store.
            //如果inputstream InputStream，则从此InputStream加载此KeyStore password此密钥库的密码；
            // 可以为null此参数类型为char[]
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // An IOException cannot come from a null stream, so it is treated as impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * 获取baseUrl
     */
    private static String getBaseUrl() {
        // The wenshuo.base_url system property overrides the default host when set.
        return System.getProperty("wenshuo.base_url", "https://h5.edu-app.example/");
    }
}
