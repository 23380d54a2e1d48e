/*
 * Sends a password reset with the credentials encrypted on the device. reset copies username and
 * password into a ResetReq and serializes it to JSON with Gson. It then encrypts that JSON with
 * AES in CBC mode with zero padding, using the fixed key and iv fields. The Base64 ciphertext goes
 * to dataHelper.reset as a single string. The reply passes through MyRxUtils.handResult and
 * reaches the view's resetRes.
 */
package com.pv.control.presenter;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.google.gson.Gson;
import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.Basebean;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.ResetReq;
import com.pv.control.contact.ResetContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class ResetPresenter extends BaseMvpPresenter<ResetContact.IView> implements ResetContact.Presenter {

    /**
     * Each of iv and key is 16 ASCII characters, so converting it with gb2312 yields 16 bytes.
     * That is the AES block size required for a CBC IV and the length of a 128-bit key.
     */
    private String iv = "AES_IV_16_BYTES_";
    private String key = "AES_KEY_16_BYTES";
    private DataHelper dataHelper;

    @Inject
    ResetPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void reset(String username,String password){
        // If gb2312 is not supported, getBytes throws before any request is built. Nothing is then
        // sent, and the view gets no callback.
        try {
            // A new AES instance is created on every reset call from the same key and iv bytes.
            AES aes = new AES(Mode.CBC, Padding.ZeroPadding,
                    key.getBytes("gb2312"), iv.getBytes("gb2312"));
            ResetReq nameReq= new ResetReq();
            nameReq.setPassword(password);
            nameReq.setUsername(username);
            Gson gson = new Gson();
            // The whole request is serialized to one JSON string before encryption, so the server
            // receives a single ciphertext rather than separate fields. Zero padding fills the
            // last 16-byte block with zero bytes.
            String s= gson.toJson(nameReq) ;
            String encode= aes.encryptBase64(s);
            // Uses handResult rather than handNormalResult, and the subscriber receives a
            // Basebean.
            addSubscribe(dataHelper.reset(encode)
                    .compose(MyRxUtils.handResult())
                    .subscribeWith(new MySubscriber<Basebean>(baseView,true) {
                        @Override
                        public void onNext(Basebean s) {
                            baseView.resetRes(s);
                        }
                    }));
        }catch ( UnsupportedEncodingException e){

        }
    }

}
