/*
 * Checks the password screen reached from the Me tab. The open helper loads a backend folder,
 * signs in and opens the screen from the 密码管理 tile, and type fills both password fields and taps
 * save. The tests cover a successful change, a server refusal, and the local checks for empty and
 * mismatched entries. They read the requests recorded for wxAccountUpdatePassword, the PWD
 * preference, the toast, and whether the activity finishes.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PwdManagerActivityTest {

    /**
     * The folder chosen here serves sign-in and opening; a test may load another folder
     * afterwards, as the refusal test does, to change what the save request meets.
     */
    private static PwdManagerActivity open(String folder) {
        App.backend(folder);
        App.signIn();
        return (PwdManagerActivity) App.open(MineTiles.tap("密码管理"));
    }

    private static void type(Activity a, String first, String second) {
        ((EditText) a.findViewById(R.id.edt_first_pwd)).setText(first);
        ((EditText) a.findViewById(R.id.edt_second)).setText(second);
        Taps.id(a, R.id.save);
    }

    /** Me › 密码管理: the new password typed twice is sent (as its SHA-256) and the screen closes. */
    @Test
    public void newPasswordIsSentAndTheScreenCloses() {
        BackendStandIn backend = App.backend("password-change");
        PwdManagerActivity pwd = open("password-change");
        type(pwd, "abc", "abc");
        assertEquals(1, backend.requests("api/app/account/wxAccountUpdatePassword").size());
        // The expected value is the fixed hex string the screen must store under key PWD in the
        // PWD preferences after saving abc.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                SPUtils.getInstance("PWD").getString("PWD"));
        assertEquals("密码修改成功", Taps.toast());
        // RESULT_OK is set before finishing, so the screen that opened this one gets a success
        // result.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pwd).getResultCode());
        assertTrue(pwd.isFinishing());
    }

    /** The server refuses the new password: the stored hash stays that of the password the server still holds. */
    @Test
    public void aRefusedPasswordKeepsTheStoredOne() {
        PwdManagerActivity pwd = open("password-change");
        // A known value is put in first, so the assertion can tell whether the refused change
        // overwrote it.
        SPUtils.getInstance("PWD").put("PWD", "hash");
        // Loading the refusing folder only after the screen is open means sign-in succeeds and
        // only the password request is refused.
        BackendStandIn backend = App.backend("password-change-refused");
        type(pwd, "abc", "abc");
        assertEquals(1, backend.requests("api/app/account/wxAccountUpdatePassword").size());
        assertEquals("hash", SPUtils.getInstance("PWD").getString("PWD"));
        // A refused change must leave the screen open for another try.
        assertFalse(pwd.isFinishing());
    }

    /** Rules: an empty password or two different ones send nothing. */
    @Test
    public void emptyOrDifferentPasswordsAreRefused() {
        BackendStandIn backend = App.backend("password-change");
        PwdManagerActivity pwd = open("password-change");
        // Both fields empty gives the empty-password prompt before any comparison.
        type(pwd, "", "");
        assertEquals("请输入新密码", Taps.toast());
        // Strings that differ only in their last character are enough to get the mismatch message.
        type(pwd, "abc", "abd");
        assertEquals("两次输入的密码不一致", Taps.toast());
        // No request after either attempt shows that both checks stop before anything is sent.
        assertEquals(0, backend.requests("api/app/account/wxAccountUpdatePassword").size());
    }
}
