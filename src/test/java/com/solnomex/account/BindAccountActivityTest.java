/*
 * Starts the bind-account screen over a started game, fills its name, password and code fields,
 * and presses its buttons. The tests then check the toasts, the code button's countdown labels,
 * the SdkServer's issued codes and bound users, and the credentials saved in the AccountInfo
 * prefs. Those are read back by decrypting them the way the screen stores them.
 */
package com.solnomex.account;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubhost.GameHost;
import stubhost.SdkServer;

/**
 * The bind-account screen. The program opens it from the guest tip dialog (a guest login on a
 * channel ending in 33); here it is started as that dialog's button starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {
    private static final String PHONE = "13800000000";
    private GameHost host;
    private BindAccountActivity screen;

    @Before
    public void open() throws Exception {
        host = new GameHost(new SdkServer()).start();
        host.game.startActivity(new Intent(host.game, BindAccountActivity.class));
        assertTrue(host.idleUntil(() -> host.top() instanceof BindAccountActivity, 3000));
        screen = (BindAccountActivity) host.top();
    }

    @After
    public void stop() {
        host.stop();
    }

    private TextView view(String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private void fill(String name, String password, String code) {
        view("edt_bindaccount_name").setText(name);
        view("edt_bindaccount_pw").setText(password);
        view("edt_bindaccount_vcode").setText(code);
    }

    private boolean toast(String text) {
        // Removing the event uses it up, so the same toast text can be awaited again later.
        return host.idleUntil(() -> host.events.remove("toast " + text), 5000);
    }

    /**
     * Each stored value is Base64 of a 16-byte IV followed by AES-CBC ciphertext with PKCS5
     * padding; the key is the 16-byte MD5 digest of the server's app key, so AES-128.
     */
    private String saved(String key) throws Exception {
        SharedPreferences prefs = screen.getSharedPreferences("AccountInfo", 0);
        byte[] data = Base64.getDecoder().decode(prefs.getString(key, ""));
        byte[] aesKey = MessageDigest.getInstance("MD5").digest(host.server.appKey.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), UTF_8);
    }

    @Test
    public void codeWithCountdownThenBindWithTheRsaPasswordSavesAesCredentials() throws Exception {
        // Records every text the code button shows during the countdown.
        List<String> labels = new ArrayList<String>();
        view("btn_bind_getVcode").addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { labels.add(s.toString()); }
            public void afterTextChanged(Editable s) {}
        });
        fill(PHONE, "", "");
        view("btn_bind_getVcode").performClick();
        assertTrue(toast("验证码已发送"));
        // The label counts down once per step: 59 labels from 59 to 1, then the original label, 60
        // in all, so index 58 holds the last count.
        assertTrue(host.idleUntil(() -> labels.contains("获取验证码"), 5000));
        assertEquals(60, labels.size());
        assertEquals("59秒后重新获取", labels.get(0));
        assertEquals("1秒后重新获取", labels.get(58));

        // Uses the code the server issued for this phone.
        fill(PHONE, "secret1", host.server.codes.get(PHONE));
        view("btn_bindaccount_reg").performClick();
        // Binding is done once a password is saved; the server then holds secret1 for the phone,
        // and both saved values decrypt to what was entered.
        assertTrue(host.idleUntil(() -> !screen.getSharedPreferences("AccountInfo", 0).getString("password", "").isEmpty(), 5000));
        assertEquals("secret1", host.server.boundUsers.get(PHONE));
        assertEquals(PHONE, saved("username"));
        assertEquals("secret1", saved("password"));
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() throws Exception {
        // Checks run in order and each stops the click: the code button needs a phone, then the
        // bind button needs a phone, a password and a code, and a one-space password counts as
        // empty.
        view("btn_bind_getVcode").performClick();
        assertTrue(toast("请先输入手机号"));
        view("btn_bindaccount_reg").performClick();
        assertTrue(toast("请输入手机号"));
        fill(PHONE, " ", "");
        view("btn_bindaccount_reg").performClick();
        assertTrue(toast("请输入密码"));
        fill(PHONE, "secret1", "");
        view("btn_bindaccount_reg").performClick();
        assertTrue(toast("请输入验证码"));
        // None of the refused clicks asked the server for a code.
        assertTrue(host.server.codes.isEmpty());

        // A code the server did not issue is refused, so nothing is bound and no password is
        // saved.
        fill(PHONE, "secret1", "000000");
        view("btn_bindaccount_reg").performClick();
        assertTrue(toast("验证码错误"));
        assertTrue(host.server.boundUsers.isEmpty());
        assertEquals("", screen.getSharedPreferences("AccountInfo", 0).getString("password", ""));
    }
}
