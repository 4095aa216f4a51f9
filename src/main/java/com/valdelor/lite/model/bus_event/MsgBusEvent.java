/*
 * Bus event carrying a MsgBean with a fromId and an optional status, made Parcelable so it can be
 * written to and rebuilt from an Android Parcel. The Parcel constructor reads the three fields
 * back in the order writeToParcel wrote them, and CREATOR hands that constructor to the parcel
 * framework.
 */
package com.valdelor.lite.model.bus_event;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

public class MsgBusEvent implements Parcelable {
    private MsgBean mMsgBean;
    private String fromId;
    private String status;

    public MsgBusEvent(MsgBean msgBean, String fromId) {
        mMsgBean = msgBean;
        this.fromId = fromId;
    }

    /**
     * The two-argument constructor above leaves status null, which getStatus reports as "".
     */
    public MsgBusEvent(MsgBean msgBean, String fromId, String status) {
        mMsgBean = msgBean;
        this.fromId = fromId;
        this.status = status;
    }


    public MsgBean getMsgBean() {
        // A missing bean yields a new MsgBean(0) rather than null, so each such call returns a
        // distinct object.
        return mMsgBean == null ? new MsgBean(0) : mMsgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        mMsgBean = msgBean;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }


    public MsgBusEvent(Parcel in) {
        // Read order must stay bean, fromId, status to match writeToParcel; changing the order on
        // one side only would shift every field.
        mMsgBean = in.readParcelable(MsgBean.class.getClassLoader());
        fromId = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mMsgBean, flags);
        dest.writeString(this.fromId);
        dest.writeString(this.status);
    }

    public static final Creator<MsgBusEvent> CREATOR = new Creator<MsgBusEvent>() {
        @Override
        public MsgBusEvent createFromParcel(Parcel in) {
            return new MsgBusEvent(in);
        }

        @Override
        public MsgBusEvent[] newArray(int size) {
            return new MsgBusEvent[size];
        }
    };
}
