/*
 * Carries two text values; the getters return "" for null, but the setters store null as given, so
 * a field can hold null while reading back as "".
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class WithDrawMsgTextContent {
    private String o_content;
    private String withDrawFp;

    public WithDrawMsgTextContent() {

    }


    public String getO_content() {
        return o_content == null ? "" : o_content;
    }

    public String getWithDrawFp() {
        return withDrawFp == null ? "" : withDrawFp;
    }

    public void setO_content(String o_content) {
        this.o_content = o_content;
    }

    public void setWithDrawFp(String withDrawFp) {
        this.withDrawFp = withDrawFp;
    }
}
