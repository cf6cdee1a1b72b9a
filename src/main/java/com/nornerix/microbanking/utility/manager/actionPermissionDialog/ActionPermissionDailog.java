/*
 * Shows a modal dialog that explains an action and asks the user to allow it or not, then reports
 * the choice through a callback interface. A caller registers a ClickOnBtn with
 * setOnClickBtnListener before calling setActionPermissionDetails. That method builds the dialog,
 * fills the icon, title and message, and wires each button to call its callback method and then
 * dismiss the dialog.
 */
package com.nornerix.microbanking.utility.manager.actionPermissionDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.nornerix.microbanking.R;

public class ActionPermissionDailog {

    /**
     * Both button handlers read this at tap time, so it must be set before the user taps either
     * button.
     */
    ClickOnBtn clickOnBtn;

    public void setActionPermissionDetails(int icon, String title, String detailsMessage, Activity activity){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_permission_deatils_layout);
        // Back presses and outside taps cannot close the dialog, so it closes only through one of
        // the two buttons and one callback method always runs first.
        dialog.setCancelable(false);
        ImageView iconIV = dialog.findViewById(R.id.iconIV);
        TextView actionTitleTV = dialog.findViewById(R.id.actionTitleTV);
        TextView actionPermissionDetailsTV = dialog.findViewById(R.id.actionPermissionDetailsTV);
        Button allowBtn = dialog.findViewById(R.id.allowBtn);
        Button notNowBtn = dialog.findViewById(R.id.notNowBtn);

        //set data
        iconIV.setImageResource(icon);
        actionTitleTV.setText(title);
        // The message is parsed as HTML, so markup tags in detailsMessage render as styling
        // instead of appearing as text.
        actionPermissionDetailsTV.setText(HtmlCompat.fromHtml(detailsMessage,HtmlCompat.FROM_HTML_MODE_LEGACY));

        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnBtn.clickListener();
                dialog.dismiss();
            }
        });

        notNowBtn.setOnClickListener(v->{
            clickOnBtn.closeBtnClickListener();
            dialog.dismiss();
        });

        dialog.show();


    }

      public interface ClickOnBtn{
        void clickListener();
        void closeBtnClickListener();
    }


    public void setOnClickBtnListener(ClickOnBtn clickOnBtn){
    this.clickOnBtn = clickOnBtn;
    }


}
