/*
 * View and presenter roles for device-token registration; the view receives its presenter through
 * setPresenter.
 */
package banking.icloudServices.ekikrit.firebase.instanceId;

public interface MyFirebaseContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void registerDeviceToken(String token);
    }
}
