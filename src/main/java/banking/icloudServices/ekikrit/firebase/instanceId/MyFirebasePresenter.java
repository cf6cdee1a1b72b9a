/*
 * Links the messaging service view to the model. The constructor builds the model and then hands
 * itself back to the view through setPresenter. Each token passed to registerDeviceToken goes
 * straight to the model.
 */
package banking.icloudServices.ekikrit.firebase.instanceId;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class MyFirebasePresenter implements MyFirebaseContract.Presenter {

    private MyFirebaseContract.View view;
    private MyFirebaseModel model;

    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        model = new MyFirebaseModel(daoSession, tmkSharedPreferences);
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void registerDeviceToken(String token) {
        model.registerToken(token);
    }

}
