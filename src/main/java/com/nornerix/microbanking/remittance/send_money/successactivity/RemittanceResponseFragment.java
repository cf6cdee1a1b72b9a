/*
 * Shows the outcome of a payment carried in a parceled CommonResponseDetails: the icon, message,
 * status label and an optional detail list. From this screen the user can save the payment,
 * optionally with a reminder, download a receipt PDF, or return to the main screen. onCreate
 * unwraps the arguments and creates the PaymentResponsePresenter. onCreateView inflates the
 * binding and wires the reminder and done buttons, and onViewCreated fills the header and PDF
 * action. The presenter runs the save and PDF requests and reports back through the View methods
 * here: progress, PDF URL, success dialog and token expiry.
 */
package com.nornerix.microbanking.remittance.send_money.successactivity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.ConfirmDialog.ConfirmDataAdapter;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentResponseNewBinding;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.reminder.SetReminderFragmentNew;
import com.nornerix.microbanking.response.mvp.PaymentResponseContract;
import com.nornerix.microbanking.response.mvp.PaymentResponsePresenter;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentData;
import com.nornerix.microbanking.response.pojo.savePayment.SavePaymentParam;
import com.nornerix.microbanking.support.FileUtils;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcels;

public class RemittanceResponseFragment extends Fragment implements PaymentResponseContract.View {
   /**
    * Unwrapped from the arguments in onCreate, and read by every later step and click handler.
    */
   CommonResponseDetails commonResponseDetails;

   private static final String DATA = "data";

   DaoSession daoSession;
   TmkSharedPreferences preferences;
   private PaymentResponseContract.Presenter presenter;
   private CustomProgressDialogFragment progressDialog;
   FragmentResponseNewBinding binding;
   ConfirmDataAdapter confirmDataAdapter;

   /**
    * Stays empty unless the response details carry a non-null customer id, and is passed on inside
    * every SavePaymentData.
    */
   private String customerId = "";


   /**
    * Wraps the details with Parceler so the non-Parcelable object can survive in the fragment's
    * argument bundle.
    */
   public static RemittanceResponseFragment getInstance(CommonResponseDetails data) {
      RemittanceResponseFragment fragment = new RemittanceResponseFragment();
      Bundle args = new Bundle();
      args.putParcelable(DATA, Parcels.wrap(data));
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The host application must be MoboScanApplication, or this cast throws.
      daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
      preferences = new TmkSharedPreferences(getContext());
      // The presenter registers itself through setPresenter
      new PaymentResponsePresenter(this, daoSession, preferences, getContext());
      Bundle bundle = getArguments();
      if (bundle != null) {
         commonResponseDetails = Parcels.unwrap(bundle.getParcelable(DATA));

         // A null customer id leaves the empty default, and any exception while reading it is
         // printed and ignored.
         try {
            if (commonResponseDetails.getmCustomerId() != null) {
               customerId = commonResponseDetails.getmCustomerId();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The map is cast to LinkedHashMap for the adapter, so callers must pass that type, which also
    * keeps the rows in insertion order.
    */
   private void loadRecyclerView(Map<String, String> detailsMap) {
      binding.lvDetails.setVisibility(View.VISIBLE);
      confirmDataAdapter = new ConfirmDataAdapter((LinkedHashMap<String, String>) detailsMap, getContext());
      binding.rvDetails.setHasFixedSize(true);
      binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
      binding.rvDetails.setAdapter(confirmDataAdapter);

      if (detailsMap == null) {
         binding.layoutPdf.setVisibility(View.GONE);
      }
   }

   /**
    * Checking the switch reveals the save-payment fields and relabels the done button, so a click
    * then saves instead of leaving.
    */
   private void toggleSavePayment(Boolean checked) {

      if (checked) {
         binding.savePayment.setVisibility(View.VISIBLE);
         binding.btnDone.setText(getString(R.string.save_payment_and_done));
      } else {
         binding.btnDone.setText(getString(R.string.done));
         binding.savePayment.setVisibility(View.GONE);
      }
   }


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_response_new, container, false);
      View view = binding.getRoot();
      // The save-payment fields start hidden until the switch is turned on.
      binding.savePayment.setVisibility(View.GONE);

      binding.lvSetReminder.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // A reminder can be set only after a save name has been typed, and otherwise the name
            // field is flagged.
            if (!TextUtils.isEmpty(binding.savePaymentName.getText().toString())) {

               SetReminderFragmentNew setReminderFragmentNew = SetReminderFragmentNew.newInstance();
               setReminderFragmentNew.setonSetReminderListener(new SetReminderFragmentNew.onSetReminderListener() {
                  @Override
                  public void onSubmitClick(String title, String date, String time) {
                     // Builds the reminder timestamp from the picked parts, so time "09:30" gives
                     // a string ending "T09:30:00-0545", with the fixed -0545 suffix.
                     String mDate = date + "T" + time + ":00" + "-0545";
                     // The same details as a plain save, plus the user's reminder title and the
                     // timestamp built above.
                     presenter.savePayment(new SavePaymentParam(title, commonResponseDetails.getServiceInfoType(), commonResponseDetails.getAssociatedId(), mDate,
                             new SavePaymentData(commonResponseDetails.getServiceTo(), binding.savePaymentName.getText().toString(), commonResponseDetails.getServiceIcon().toString(), commonResponseDetails.getServiceName(),
                                     commonResponseDetails.getmAmount(), commonResponseDetails.getStatus(), commonResponseDetails.getMessage(), customerId)));
                  }

                  @Override
                  public void onCancelClick() {
                     setReminderFragmentNew.dismissAllowingStateLoss();
                  }
               });
               setReminderFragmentNew.show(getChildFragmentManager(), "");

            } else {
               binding.savePaymentName.setError("invalid");
            }

         }
      });

      binding.btnDone.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // With the switch on, done saves the payment, using the title "None" and no reminder
            // date; with it off, it leaves this screen.
            if (binding.savePaymentSwitch.isChecked()) {
               if (!TextUtils.isEmpty(binding.savePaymentName.getText().toString())) {
                  presenter.savePayment(new SavePaymentParam("None", commonResponseDetails.getServiceInfoType(), commonResponseDetails.getAssociatedId(),
                          new SavePaymentData(commonResponseDetails.getServiceTo(), binding.savePaymentName.getText().toString(), commonResponseDetails.getServiceIcon().toString(), commonResponseDetails.getServiceName(),
                                  commonResponseDetails.getmAmount(), commonResponseDetails.getStatus(), commonResponseDetails.getMessage(), customerId)));


               } else {
                  binding.savePaymentName.setError(getString(R.string.save_payment_title_required));
               }
            } else {
               // Brings MainActivity forward as single-top, and finishAffinity then closes the
               // activities of this task beneath it.
               startActivity(new Intent(getActivity(), MainActivity.class)
                       .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
               requireActivity().finishAffinity();
            }
         }
      });

      // The details list appears only for a non-null, non-empty map; otherwise its container keeps
      // its layout default.
      if (commonResponseDetails.getDetailMap() != null && commonResponseDetails.getDetailMap().size() > 0) {
         loadRecyclerView(commonResponseDetails.getDetailMap());
      }

      return view;
   }

   @Override
   public void initToolbar() {
   }

   @Override
   public void initViews() {

   }


   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The header and PDF action are filled only when details were received.
      if (null != commonResponseDetails) {
         binding.savePaymentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               toggleSavePayment(isChecked);
            }
         });


         binding.ivImage.setImageURI(commonResponseDetails.getServiceIcon());
         binding.tvContent.setText(commonResponseDetails.getMessage());
         TextView transactionName = binding.transactionName;
         commonResponseDetails.getAssociatedId();
         transactionName.setText("");

         if (commonResponseDetails.getStatus() != null) {
            // Only the status "M0000", compared ignoring case, gets the green completed label; any
            // other or null status leaves the label blank.
            if (commonResponseDetails.getStatus().equalsIgnoreCase("M0000")) {
               binding.transactionStatus.setTextColor(getResources().getColor(R.color.colorGreen));
               binding.transactionStatus.setText(getString(R.string.completed));
            } else {
               binding.transactionStatus.setText("");
            }
         } else {
            binding.transactionStatus.setText("");
         }
         TextView transactionDate = binding.transactionDate;
         commonResponseDetails.getDate();
         transactionDate.setText("");

         // A transaction identifier takes priority, asking the presenter for a PDF after the
         // permissions are granted; without one, an airline PDF path is downloaded directly, and
         // with neither the user gets a toast.
         binding.layoutPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               if (commonResponseDetails.getTransactionIdentifier() != null) {

                  new RequestPermissionHandler().requestPermission(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                          123, new RequestPermissionHandler.RequestPermissionListener() {

                     @Override
                     public void onSuccess() {

                        // The identifier is checked again because the permission result arrives
                        // later, inside this callback.
                        if (commonResponseDetails.getTransactionIdentifier() != null) {
                           presenter.getPdf(commonResponseDetails.getTransactionIdentifier());
                        } else {
                           showErrorMsg(Utility.getApplicationContext().getString(R.string.error),
                                   getString(R.string.unable_to_download_pdf));
                        }

                     }

                     @Override
                     public void onFailed() {
                        showErrorMsg("", getString(R.string.request_permission_failed));
                     }
                  });

               } else {

                  if (commonResponseDetails.getAirlinesPdfUrl() != null) {
                     StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                     StrictMode.setVmPolicy(builder.build());
                     String airlinePdfUrl = commonResponseDetails.getAirlinesPdfUrl();
                     // The airline path is relative and is appended to the API base URL before
                     // downloading.
                     String url = NetworkUtil.BASE_URL + airlinePdfUrl;
                     try {
                        builder.detectFileUriExposure();
                        FileUtils.downloadPdf(getContext(), url);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  } else {
                     Toast.makeText(getActivity(), getString(R.string.sorry_unable_to_proceed), Toast.LENGTH_SHORT).show();
                  }
               }
            }
         });

      }
   }

   @Override
   public void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel) {
      // The presenter's reply holds a relative URL, which is joined to the base URL just as the
      // airline path is.
      String url = NetworkUtil.BASE_URL + downloadPdfResponseModel.getDetail().getURL();
      downloadPdf(url);
   }

   @Override
   public void setPresenter(PaymentResponseContract.Presenter presenter) {
      this.presenter = presenter;
   }

   /**
    * The first call creates the dialog through Utility, and later calls show that same instance
    * again; failures such as a detached fragment are printed and ignored.
    */
   @Override
   public void showProgress(String title, String msg) {

      try {
         if (progressDialog == null) {
            progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
         } else {
            progressDialog.show(getChildFragmentManager(), "");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Download errors are printed and swallowed, so a failed download shows nothing to the user.
    */
   private void downloadPdf(String downloadingPdfUrl) {

      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());

      try {
         builder.detectFileUriExposure();
         FileUtils.downloadPdf(getContext(), downloadingPdfUrl);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void hideProgress() {
      try {
         if (progressDialog != null) progressDialog.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void showErrorMsg(String title, String msg) {
      Utility.showInfoDialog(getActivity(),
              title,
              msg);
   }


   @Override
   public void showSuccessSms(String message) {
      Utility.showInfoDialog(getActivity(),
              getString(R.string.success),
              message).setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialogInterface) {
            getActivity().finish();
         }
      });

   }

   @Override
   public void clearFields() {


   }

   /**
    * A false value is ignored; true marks the token expired in preferences before the dialog, so
    * the flag is set even if the dialog is never dismissed.
    */
   @Override
   public void accessTokenFailed(boolean val) {
      //Token Expired, show lock screen

      if (val) {
         preferences.setTokenExpired(true);

         Utility.showInfoDialog(getContext(),
                 Utility.getApplicationContext().getString(R.string.sessionExpired),
                 Utility.getApplicationContext().getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            // The host activity must be a BaseActivity, which is asked to show its lock screen
            // once the dialog closes.
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
               ((BaseActivity) getActivity()).showLockScreen(getClass().getSimpleName());
            }
         });
      }
   }
}
