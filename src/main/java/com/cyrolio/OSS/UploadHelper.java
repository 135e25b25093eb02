/*
 * Uploads a local file to an Aliyun OSS bucket as a multipart request and reports the resulting
 * public URL. Callers take the lazily created singleton and call MultipartUpload with STS
 * credentials; each call builds a new client through getClient and stores it in the shared static
 * field. Completion arrives asynchronously through the SDK callback: success passes OSS_URL plus
 * the object name to the listener, failure is only logged.
 */
package com.cyrolio.OSS;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.cyrolio.App;

public class UploadHelper {

    /**
     * System properties cyrolio.ossEndpoint and cyrolio.ossUrl can point uploads at another server
     * (e.g. a local test one).
     */
    public static final String OSS_ENDPOINT = System.getProperty("cyrolio.ossEndpoint", "oss-cn-shanghai.aliyuncs.com");
    /**
     * The reported URL is this prefix concatenated with the object name, so the prefix needs its
     * trailing slash; e.g. name a/b.jpg gives the prefix followed by "a/b.jpg".
     */
    private static final String OSS_URL = System.getProperty("cyrolio.ossUrl", "https://example-bucket.oss.example/");
    private static final String BUCKET_NAME = "example-bucket";
    private static final String TAG = UploadHelper.class.getSimpleName();
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile UploadHelper instance = null;
    /**
     * Reassigned by every MultipartUpload call just before it is used.
     */
    private static OSS oss;

    public static UploadHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * No client is cached here: the key id, secret and security token are read from ossModel on
     * every call, so each upload uses whatever credentials the passed model holds.
     */
    public OSS getClient(OssModel ossModel) {

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试2次
            // Turns on SDK logging, which the failure branch below writes to.
            OSSLog.enableLog();
            //STS临时凭证
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(ossModel.getAccessKeyId(), ossModel.getAccessKeySecret(), ossModel.getSecurityToken());
            return new OSSClient(App.getContext(), OSS_ENDPOINT, provider, conf);
    }

    public void MultipartUpload(OssModel ossModel, String fileName, String srcPath, Osslistener osslistener) {
        oss = getClient(ossModel);
        // fileName is the object key inside the bucket and also the suffix of the reported URL.
        MultipartUploadRequest request = new MultipartUploadRequest(BUCKET_NAME, fileName, srcPath);
        // The progress callback is empty, so no progress reaches the caller.
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
            }
        });


        oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                // The URL is built from the configured prefix and fileName, not read from the
                // upload result.
                osslistener.uploadSuccess(OSS_URL + fileName);
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is set, depending on where the upload failed
                if (serviceException != null) {
                    OSSLog.logError(serviceException.getRawMessage());
                } else if (clientException != null) {
                    OSSLog.logError(clientException.getMessage());
                }
            }
        });
    }

}
