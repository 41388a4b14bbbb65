/*
 * Drives the wallet, bank card, withdrawal and deposit screens from the mine tab under
 * Robolectric. Money comes from orders that Fixtures.Deal runs through their stages, or there is
 * none for a fresh account. BackendServer presets credit scores, and AuthTask.setTestResult sets
 * the authorisation reply that restoreAlipay clears after each test. Static helpers find rows by
 * the text they show and click them, pick a bank from the bank dialog and fill the withdrawal
 * form; clickRow and row are package-visible.
 */
package com.selvarix.jmmc.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.Fixtures.Deal;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.ui.user.SubCashActivity;
import com.selvarix.jmmc.ui.user.ZMSubCashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.dialogText;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.press;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, bank cards, withdrawals, deposit and credit, reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The card is used both when adding a credit card and when withdrawing; substring(15) of its
     * 19 digits keeps the last four, the part the card list shows.
     */
    private static final String CARD = "6222020200112233445";

    @After
    public void restoreAlipay() {
        // Clearing the preset reply keeps a granted result set by one test from answering the
        // next; creditCancelledOrTooLow relies on no reply being set for its first tap, which then
        // reports 用户取消.
        AuthTask.setTestResult(null);
    }

    @Test
    public void walletShowsTheSettledRentAndItsLedger() throws Exception {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(settledOrder().ownerPhone), 3);
        MineWalletActivity wallet = wallet(mine);
        // The owner of a settled order has earned the 300 rent.
        assertTrue(screenText(wallet).contains("累计收益 300.0元"));
        click(wallet, R.id.detail_in_out);
        DetailInOutActivity detail = next(wallet, DetailInOutActivity.class);
        waitFor("the ledger", () -> screenText(detail).contains("300元"));
        String text = screenText(detail);
        // The text is passed as the failure message, so a failure shows what the ledger held.
        assertTrue(text, text.contains("收入：") && text.contains("人工收款") && text.contains("你还没有任何支出哦"));
        click(detail, R.id.tv_history);
        DetailInOutListActivity all = next(detail, DetailInOutListActivity.class);
        assertTrue(screenText(all).contains("支出："));
        click(wallet, R.id.tv_withdraw);
        MineBalanceActivity balance = next(wallet, MineBalanceActivity.class);
        assertTrue(screenText(balance).contains("300.0元"));
    }

    @Test
    public void ledgerTabsLoadAtTheFirstVisit() {
        Deal deal = Deal.make(2000).acceptedAndPaid();
        MineWalletActivity wallet = wallet(AppDriver.tapTab(AppDriver.loginFromStart(deal.renterPhone), 3));
        click(wallet, R.id.detail_in_out);
        DetailInOutActivity detail = next(wallet, DetailInOutActivity.class);
        AppDriver.tapText(detail, "支出");
        // settle runs the pending work, so the expenses tab finishes its first load during this
        // visit.
        AppDriver.settle();
        // Page 1 of break_vp is the expenses page; checking only its own text keeps the income
        // page from matching.
        View expenses = ((ViewGroup) detail.findViewById(R.id.break_vp)).getChildAt(1);
        assertTrue(screenText(expenses), screenText(expenses).contains("支付宝") && !screenText(expenses).contains("你还没有任何支出哦"));
    }

    @Test
    public void newUserHasNoMoneyToMoveAndNoCreditCheck() {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        MineWalletActivity wallet = wallet(mine);
        click(wallet, R.id.tv_withdraw);
        // With no balance, withdrawing shows a dialog instead of opening the balance screen.
        assertTrue(dialogText().contains("可提现余额不足"));
        click(mine, R.id.sub_cash);
        SubCashActivity subCash = next(mine, SubCashActivity.class);
        click(subCash, R.id.zm_auth);
        assertTrue(dialogText().contains("获取您的芝麻信用分，需要您的身份验证"));
    }

    @Test
    public void bankCardIsAddedAndUnbound() {
        String phone = AppDriver.registerAccount();
        String debit = "6217000011112222333";
        // A debit card is bound through the service before login, so the list shows it next to the
        // add rows.
        Fixtures.ok(RetrofitManager.getInstance().create(IProductService.class).uploadBank(Fixtures.token(phone), debit, 1, 1, "13800138000", "张三"));
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        MineWalletActivity wallet = wallet(mine);
        click(wallet, R.id.bank_card);
        BankCardListActivity cards = next(wallet, BankCardListActivity.class);
        waitFor("the add row", () -> screenText(cards).contains("添加信用卡"));
        assertTrue(screenText(cards).contains("添加储蓄卡") && screenText(cards).contains(debit.substring(15)));
        AddBank1Activity step1 = creditCardNamed(cards);
        AddBank2Activity step2 = next(step1, AddBank2Activity.class);
        pickBank(step2);
        type(step2, R.id.et_mobile, "13800138000");
        // The second step finishes after the card is saved; its result closes the first step, and
        // the list gets the result and reloads.
        press(step2, R.id.tv_next);
        waitFor("the card to be saved", step2::isFinishing);
        returnResult(step1, step2);
        assertTrue(step1.isFinishing());
        returnResult(cards, step1);
        waitFor("the card in the list", () -> screenText(cards).contains(CARD.substring(15)));
        // Tapping the card's row opens a dialog whose unbind view removes the card once the server
        // answers.
        clickRow(cards.getWindow().getDecorView(), CARD.substring(15));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind).performClick();
        waitFor("the card to be gone", () -> !screenText(cards).contains(CARD.substring(15)));
    }

    @Test
    public void bankPickedAfterTheMobileEnablesNext() {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(AppDriver.registerAccount()), 3);
        MineWalletActivity wallet = wallet(mine);
        click(wallet, R.id.bank_card);
        BankCardListActivity cards = next(wallet, BankCardListActivity.class);
        waitFor("the add row", () -> screenText(cards).contains("添加信用卡"));
        AddBank1Activity step1 = creditCardNamed(cards);
        AddBank2Activity step2 = next(step1, AddBank2Activity.class);
        // The mobile number is typed before the bank is picked, the reverse of
        // bankCardIsAddedAndUnbound, and next must still work.
        type(step2, R.id.et_mobile, "13800138000");
        pickBank(step2);
        press(step2, R.id.tv_next);
        waitFor("the card to be saved", step2::isFinishing);
    }

    @Test
    public void withdrawalIsSubmittedAndRecorded() throws Exception {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(settledOrder().ownerPhone), 3);
        MineWalletActivity wallet = wallet(mine);
        click(wallet, R.id.tv_withdraw);
        MineBalanceActivity balance = next(wallet, MineBalanceActivity.class);
        click(balance, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // 150 is withdrawn out of the 300 balance.
        fillWithdrawal(withdraw, "张三", CARD, "150");
        waitForToast("提现申请已提交");
        returnResult(balance, withdraw);
        assertTrue(balance.isFinishing());
        click(wallet, R.id.out_record);
        OutRecordActivity record = next(wallet, OutRecordActivity.class);
        waitFor("the withdrawal in the record", () -> screenText(record).contains("150元"));
    }

    @Test
    public void withdrawalRules() throws Exception {
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(settledOrder().ownerPhone), 3);
        MineWalletActivity wallet = wallet(mine);
        click(wallet, R.id.tv_withdraw);
        MineBalanceActivity balance = next(wallet, MineBalanceActivity.class);
        click(balance, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // Each call refills every field, so one rule at a time is broken: an empty name, 500 over
        // the 300 balance, 50 under the 100 minimum, and "." with no number.
        fillWithdrawal(withdraw, "", CARD, "150");
        // The first four refusals appear right after the click, so latestToast reads them; the
        // card number's refusal comes later and is waited for.
        assertEquals("请填写姓名", AppDriver.latestToast());
        fillWithdrawal(withdraw, "张三", CARD, "500");
        assertTrue(dialogText().contains("可提现余额不足"));
        fillWithdrawal(withdraw, "张三", CARD, "50");
        assertEquals("每次最低转出100元", AppDriver.latestToast());
        fillWithdrawal(withdraw, "张三", CARD, ".");
        assertEquals("请输入转出金额", AppDriver.latestToast());
        fillWithdrawal(withdraw, "张三", "1234", "150");
        waitForToast("银行卡号不正确");
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void creditAuthorisedFreesTheDeposit() {
        String phone = Fixtures.licensedAccount();
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        click(mine, R.id.sub_cash);
        SubCashActivity subCash = next(mine, SubCashActivity.class);
        // A score of 650 is preset before the reply is granted; 600 in creditCancelledOrTooLow
        // leads to the not-yet-qualified text instead.
        BackendServer.zhimaAuthorized(phone, 650);
        AuthTask.setTestResult(granted());
        click(subCash, R.id.zm_auth);
        waitFor("the credit check", () -> screenText(subCash).contains("已完成"));
        assertTrue(screenText(subCash).contains("100%"));
        click(subCash, R.id.zm_auth);
        ZMSubCashActivity free = next(subCash, ZMSubCashActivity.class);
        assertTrue(screenText(free).contains("您已享受免押金用车"));
    }

    @Test
    public void creditCancelledOrTooLow() {
        String phone = Fixtures.licensedAccount();
        Activity mine = AppDriver.tapTab(AppDriver.loginFromStart(phone), 3);
        click(mine, R.id.sub_cash);
        SubCashActivity subCash = next(mine, SubCashActivity.class);
        // No reply is set for this tap, so authorisation reports 用户取消 and the screen keeps
        // offering 去授权.
        click(subCash, R.id.zm_auth);
        waitForToast("用户取消");
        assertTrue(screenText(subCash).contains("去授权"));
        BackendServer.zhimaAuthorized(phone, 600);
        AuthTask.setTestResult(granted());
        click(subCash, R.id.zm_auth);
        waitFor("the re-authorise offer", () -> screenText(subCash).contains("已授权，暂不满足免押条件"));
        assertTrue(screenText(subCash).contains("重新授权"));
    }

    // ------------------------------------------------------------------------------------------

    /** The wallet from the mine tab, once it shows the server's figures. */
    static MineWalletActivity wallet(Activity mine) {
        click(mine, R.id.mine_wallet);
        MineWalletActivity wallet = next(mine, MineWalletActivity.class);
        // The wallet counts as loaded once 累计收益 shows.
        waitFor("the wallet figures", () -> screenText(wallet).contains("累计收益"));
        return wallet;
    }

    /** From the card list, 添加信用卡 with a name and CARD filled in and 下一步 pressed. */
    private static AddBank1Activity creditCardNamed(BankCardListActivity cards) {
        AppDriver.tapText(cards, "添加信用卡");
        AddBank1Activity step1 = next(cards, AddBank1Activity.class);
        type(step1, R.id.et_name, "张三");
        type(step1, R.id.et_card_no, CARD);
        press(step1, R.id.tv_next);
        return step1;
    }

    private static void pickBank(Activity activity) {
        // The bank list is not ready at first, so each poll taps tv_bank again until a showing
        // dialog contains 选择开户行.
        waitFor("the bank list", () -> {
            click(activity, R.id.tv_bank);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialogText().contains("选择开户行");
        });
        // sure confirms whatever bank the dialog has selected.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor("the bank", () -> ((TextView) activity.findViewById(R.id.tv_bank)).length() > 0);
    }

    private static void fillWithdrawal(WithdrawActivity withdraw, String name, String card, String money) {
        type(withdraw, R.id.et_name, name);
        type(withdraw, R.id.et_card_no, card);
        // The bank is picked only when the field is empty, so later refills keep the first pick.
        if (((TextView) withdraw.findViewById(R.id.tv_bank)).length() == 0) {
            pickBank(withdraw);
        }
        type(withdraw, R.id.et_money, money);
        click(withdraw, R.id.tv_next);
    }

    /**
     * This is the reply map handed to AuthTask: a status and a result string carrying an auth
     * code.
     */
    private static Map<String, String> granted() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=A1");
        return result;
    }

    /**
     * Money comes from settled orders (Fixtures.Deal): the owner then holds the rent (300), the renter
     * what the deposits leave (3680).
     */
    static Deal settledOrder() {
        return Deal.make(2000).acceptedAndPaid().started().settled();
    }

    /**
     * Clicks the clickable view that holds this text (or part of it) in a list row, or in a row that
     * takes taps on one of its views (a check mark), that view.
     */
    static void clickRow(View root, String text) {
        // The text must be shown; the assertion fails with the text missing otherwise.
        View view = showing(root, text);
        assertTrue("no text " + text, view != null);
        // The loop climbs until a view with a click listener is found, stopping at the row, the
        // child of the RecyclerView.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // A clickable view found inside, such as a check mark, is preferred over the climbed view.
        View inRow = AppDriver.find(view, View::hasOnClickListeners);
        (inRow != null ? inRow : view).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows this text (or part of it). */
    static View row(View root, String text) {
        View view = showing(root, text);
        assertTrue("no row with " + text, view != null);
        ViewParent parent = view.getParent();
        // The loop climbs to the direct child of the RecyclerView, so the text must sit inside
        // one.
        while (!(parent instanceof RecyclerView)) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view;
    }

    /** The first view under root that the user sees with this text in its text. */
    private static View showing(View root, String text) {
        // isShown leaves out views that are hidden, so text on an unseen page does not match.
        return AppDriver.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown());
    }
}
