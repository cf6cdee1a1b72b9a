/*
 * Application that, after the base application has started, configures the shared banking core
 * library once per process. It first collects banner file names from the assets. It then passes
 * the bank name from resources, client id and secret, base URL, messaging project, server choice,
 * app version and a set of feature switches to a builder. Finally it calls build on that builder.
 */
package banking.icloudServices.ekikrit;

import com.nornerix.microbanking.MBankCoreLibrary;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

public class EkikritApplication extends MoboScanApplication {

    String liveClientId = "YOUR_CLIENT_ID";
    String liveClientSecret = "YOUR_CLIENT_SECRET";
    String liveUrl = "https://api.banking-server.example/";


    @Override
    public void onCreate() {
        super.onCreate();
        ArrayList<String> bannerList = new ArrayList<>();
        // bannerList is passed in empty, and the same list is what setBannerList receives below.
        Utility.listAssetFiles("bannerImages", getApplicationContext(), bannerList);

        new MBankCoreLibrary.Builder().setBank(getResources().getString(R.string.app_name))
                .setClientId(liveClientId)
                .setClientSecret(liveClientSecret)
                .setBaseUrl(liveUrl)
                .setFcmProject("YOUR_FCM_PROJECT")
                .setBannerList(bannerList)
                .setIsGoodwill(false)
                .setHasProdNServ(true)
                .setIsIcfcFingerprint(true)
                .setHasIntro(false)
                .setIsFullStatement(true)
                .setHasProducts(true)
                .setHasServices(true)
                .setHasLoans(true)
                .setServer(Constant.Server.icloud)
                .setAppVersion("6.2.1")
                .build();

    }
}
