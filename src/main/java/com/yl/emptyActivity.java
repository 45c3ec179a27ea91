/*
 * Gates startup on acceptance of a service agreement. If the "sd" flag in the private "qd"
 * preferences is set, it goes straight to PandoraEntry; otherwise a modal dialog shows the
 * agreement with a tappable privacy-policy link. Accepting stores the flag so later launches skip
 * the dialog, refusing exits the process, and the link goes through openWeb to the web activity.
 */
package com.yl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmeto.andriod.R;

import io.dcloud.PandoraEntry;

public class emptyActivity  extends Activity{
    /**
     * Opened in onCreate and reused by the accept callback to write the agreement flag.
     */
    SharedPreferences sp;
    MaterialDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        //判断是否同意服务协议
        sp = getSharedPreferences("qd", MODE_PRIVATE);
        boolean agreed = sp.getBoolean("sd",false);
        // Defaults to false, so a first launch or cleared app data shows the dialog.
        if(agreed){
            Intent i = new Intent(getApplicationContext(), PandoraEntry.class);
            startActivity(i);
            finish();
        }else{
               
         // Tapping outside does not dismiss it, and the custom layout is wrapped in a scroll view.
         dialog = new MaterialDialog.Builder(emptyActivity.this)
                        .title("提示")
                        .customView(R.layout.custom_view, true)
                         .canceledOnTouchOutside(false)
                        .positiveText("同意")
                .positiveColor(Color.RED)
                        .negativeText("拒绝")
                         .negativeColor(Color.BLACK  )
                .onPositive(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                        Intent i = new Intent(getApplicationContext(), PandoraEntry.class);
                        startActivity(i);
                        // apply writes asynchronously; this stored flag is what lets the next
                        // launch bypass the dialog.
                        sp.edit().putBoolean("sd",true).apply();
                        finish();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                       // Refusing terminates the whole process and saves nothing, so the dialog
                       // appears again on the next launch.
                       System.exit(0);
                    }
                })

                        .show();

            TextView textView = dialog.getCustomView().findViewById(R.id.custom_text_view);
            // The link covers characters 131 to 139 of this text, so rewording it means
            // moving those indices.
            SpannableString agreement = new SpannableString("\t\t\t\t我司承诺：若没有经过用户的允许，本软件绝不会对用户联系人信息、通话记录、应用软件进行扫描，同时也不收集、处理或泄露用户的个人信息。\r\n" +
                    "\t\t\t\t在使用软件过程中，为了正常使用软件相关功能，将会使用您手机中的麦克风、地理位置、相册信息。更多的协议说明，请参考《用户隐私政策》，如果您确定使用本应用，即表明您同意接受此服务条款与协议。");
            //设置文字的单击事件
            agreement.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setColor(Color.RED);    //设置文字颜色
                }
                @Override
                public void onClick(View widget) {
                   // Opens the privacy policy page bundled under the app's assets.
                   openWeb("file:///android_asset/www/xy.html","用户隐私政策");

                }
            }, 131, 139, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span only reacts to taps once the movement method below is set.
            textView.setText(agreement);
            //设置TextView可点击
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //去掉点击时的背景颜色
            textView.setHighlightColor(Color.TRANSPARENT);

        }
    }
    public void openWeb(String url,String title) {
        // Extras use the keys wvUrl and wvTitle, which the receiving web activity must read under
        // the same names.
        Intent intent = new Intent(getApplicationContext(), web.class);
        intent.putExtra("wvUrl", url);
        intent.putExtra("wvTitle", title);
        startActivity(intent);
    }
    

}
