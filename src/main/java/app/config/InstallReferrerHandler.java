package app.config;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.tencent.mmkv.MMKV;

/**
 * 安装来源监听器，连接成功时保存安装来源。
 */
public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerHandler(InstallReferrerClient installReferrerClient) {
        this.client = installReferrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Code 0 is the client's OK response. Only then is the referrer read and stored under
     * "installReferrer". Any exception is ignored, which leaves the stored value as it was; the
     * connection is ended either way.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                MMKV kvStore = KvStore.store;
                kvStore.encode("installReferrer", this.client.getInstallReferrer().getInstallReferrer());
            }
        } catch (Exception e) {
        }
        // Runs for every response code, also when reading the referrer threw.
        this.client.endConnection();
    }
}
