/*
 * Handles the app's own "com.notice.myNotice" broadcast. If either application singleton is gone,
 * it restarts the app. Otherwise it reads a NotificationBean from the "bean" extra and opens the
 * screen for the bean's type. Types 0 to 5 map to one-to-one chat, group chat, system messages,
 * the main screen with comeInType 3, the payment assistant, and the plain main screen.
 */
package com.valdelor.lite.broadReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.NotificationBean;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellPaymentAssistantA;
import com.valdelor.lite.shell.ShellSystemMsgA;
import com.valdelor.module_base.app.BaseApplication;

public class NoticeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if("com.notice.myNotice".equals(intent.getAction())){
            //判断应用是否被杀死
            if(LiteApplication.getInstance()==null||BaseApplication.getInstance()==null){
                // After a restart the bean is never read, so the target screen is not opened for
                // this tap.
                BaseApplication.restartApp(context);
                return;
            }
            NotificationBean notificationBean = (NotificationBean) intent.getExtras().getSerializable("bean");
            Intent intent1=null;
            // The chat types store the friend id under different keys: "user_uid" for type 0, and
            // "g_id" together with the at-me flag for type 1.
            switch (notificationBean.getType()){
                case 0:
                    intent1=new Intent(context,ShellChatA.class);
                    intent1.putExtra("user_uid",notificationBean.getFriendId());
                    break;
                case 1:
                    intent1=new Intent(context,ShellGroupChatA.class);
                    intent1.putExtra("g_id",notificationBean.getFriendId());
                    intent1.putExtra("isAtMe",notificationBean.isAtMe());
                    break;
                case 2:
                    intent1=new Intent(context, ShellSystemMsgA.class);
                    break;
                case 3:
                    intent1=new Intent(context,ShellMainA.class);
                    intent1.putExtra("comeInType",3);
                    break;
                case 4:
                    intent1=new Intent(context,ShellPaymentAssistantA.class);
                    break;
                case 5:
                    intent1=new Intent(context,ShellMainA.class);
                    break;
            }
            // NEW_TASK is needed because a receiver's context is not an activity. setFlags
            // replaces any flags set earlier on the intent.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
