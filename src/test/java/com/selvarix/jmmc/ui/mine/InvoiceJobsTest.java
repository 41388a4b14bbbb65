/*
 * Drives the app's invoice screens through their views under Robolectric, each test starting from
 * a fresh login and walking from the wallet's bill management screen into the title, address,
 * e-mail and order lists. Screens are reached in order with next(...). Each child form is waited
 * on until it is finishing, and only then does returnResult hand its result to the screen that
 * opened it. Two tests seed saved rows through IProductService with a login token and then use
 * only the lists. TITLE and TAX_NO are shared with the helpers, so one saved title can be
 * recognised in lists, forms and the history.
 */
package com.selvarix.jmmc.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.AppDriver;
import com.selvarix.jmmc.Fixtures;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IProductService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.selvarix.jmmc.AppDriver.click;
import static com.selvarix.jmmc.AppDriver.dialogText;
import static com.selvarix.jmmc.AppDriver.next;
import static com.selvarix.jmmc.AppDriver.returnResult;
import static com.selvarix.jmmc.AppDriver.screenText;
import static com.selvarix.jmmc.AppDriver.type;
import static com.selvarix.jmmc.AppDriver.waitFor;
import static com.selvarix.jmmc.AppDriver.waitForToast;
import static com.selvarix.jmmc.Fixtures.ok;
import static com.selvarix.jmmc.ui.mine.WalletJobsTest.clickRow;
import static com.selvarix.jmmc.ui.mine.WalletJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invoices from the wallet's 账单管理: titles, addresses and e-mails, invoicing a settled order, the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {
    /**
     * The tax number is 18 characters, inside the 15 to 20 letters-or-digits range that
     * invoiceFormRules shows the title form enforcing, so the save in pickTitle passes that check.
     */
    private static final String TITLE = "杭州示例科技有限公司", TAX_NO = "91330100MA27XXXX1X";

    @Test
    public void electronicInvoiceForASettledOrderGoesToTheHistory() throws Exception {
        // The order comes from WalletJobsTest, and the login uses its renter's phone, so that
        // order is the one listed for invoicing.
        BillManageActivity manage = billManage(WalletJobsTest.settledOrder().renterPhone);
        click(manage, R.id.get_bill);
        MakeBillByOrderActivity orders = next(manage, MakeBillByOrderActivity.class);
        // The list fills in after a request, so the test polls the screen text for the car model
        // before touching any row.
        waitFor("the settled order", () -> screenText(orders).contains("奥迪A4L"));
        // Pressing next with no row ticked must be refused with a toast and no new screen; the
        // press after clickRow is the one that opens MakeBillActivity.
        click(orders, R.id.tv_next);
        assertEquals("请选择需要开票的订单", AppDriver.latestToast());
        clickRow(orders.getWindow().getDecorView(), "奥迪A4L");
        click(orders, R.id.tv_next);
        MakeBillActivity makeBill = next(orders, MakeBillActivity.class);
        // Tab 0 is the electronic invoice form; its confirm button is pressed once before any
        // title is chosen, to check the missing-title prompt.
        View page = page(makeBill, 0);
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择发票信息", AppDriver.latestToast());
        pickTitle(makeBill, page);
        // On the electronic form tv_2 opens the e-mail list, while the paper form uses the same id
        // for its address list.
        page.findViewById(R.id.tv_2).performClick();
        EmailListActivity emails = next(makeBill, EmailListActivity.class);
        click(emails, R.id.tv_new);
        AddOrEditEmailActivity email = next(emails, AddOrEditEmailActivity.class);
        type(email, R.id.et_email, "fapiao@example.cn");
        click(email, R.id.tv_save);
        waitFor("the e-mail to be saved", email::isFinishing);
        // returnResult(a, b) hands b's result to a, so the new e-mail form reports to the list
        // first, and the tapped e-mail row then goes back to the invoice form.
        returnResult(emails, email);
        waitFor("the e-mail listed", () -> screenText(emails).contains("fapiao@example.cn"));
        AppDriver.tapText(emails, "fapiao@example.cn");
        returnResult(makeBill, emails);
        page.findViewById(R.id.tv_sure).performClick();
        // The toast names the e-mail that was picked, proving the list's choice reached the form.
        waitForToast("电子发票已发送至fapiao@example.cn");
        // Once MakeBillActivity's result is returned to the order list, the invoiced order must
        // drop out until the list's empty text shows.
        returnResult(orders, makeBill);
        waitFor("the order to leave the list", () -> screenText(orders).contains("暂无可开票的订单"));
        click(manage, R.id.bill_history);
        BillHistoryActivity history = next(manage, BillHistoryActivity.class);
        waitFor("the invoice in the history", () -> screenText(history).contains(TITLE));
        // The history row must be labelled electronic, and the paper label must be absent, so a
        // row of the wrong kind fails the test.
        assertTrue(screenText(history).contains("电子发票") && !screenText(history).contains("纸质发票"));
    }

    @Test
    public void paperInvoiceGoesToAnAddress() throws Exception {
        BillManageActivity manage = billManage(WalletJobsTest.settledOrder().renterPhone);
        click(manage, R.id.get_bill);
        MakeBillByOrderActivity orders = next(manage, MakeBillByOrderActivity.class);
        waitFor("the settled order", () -> screenText(orders).contains("奥迪A4L"));
        clickRow(orders.getWindow().getDecorView(), "奥迪A4L");
        click(orders, R.id.tv_next);
        MakeBillActivity makeBill = next(orders, MakeBillActivity.class);
        // Tapping the paper tab must turn the pager to item 1, and the count check covers
        // page(makeBill, 1), which reads the fragments by index.
        AppDriver.tapText(makeBill.findViewById(R.id.bill_indicator), "纸质发票");
        ViewPager pager = makeBill.findViewById(R.id.bill_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("one page per tab", 2, pager.getAdapter().getCount());
        View page = page(makeBill, 1);
        pickTitle(makeBill, page);
        page.findViewById(R.id.tv_sure).performClick();
        // With a title chosen but no address, confirm stops at the address prompt.
        assertEquals("请选择配送地址", AppDriver.latestToast());
        page.findViewById(R.id.tv_2).performClick();
        AddressListActivity addresses = next(makeBill, AddressListActivity.class);
        click(addresses, R.id.tv_new);
        // tv_new opens the add form, which saveAddress fills and saves; it returns only once the
        // street shows in the list.
        saveAddress(addresses, "东华门街道1号");
        clickRow(addresses.getWindow().getDecorView(), "东华门街道1号");
        returnResult(makeBill, addresses);
        page.findViewById(R.id.tv_sure).performClick();
        // The expected text joins the region chosen in the picker with the street typed in
        // saveAddress.
        waitForToast("纸质发票将寄送至北京市北京市东城区东华门街道1号");
    }

    @Test
    public void savedTitlesAddressesAndEmailsAreDeleted() {
        // The account is new, so its lists start empty; a title, an address and an e-mail are then
        // saved straight through the API with its token, leaving only deletion to the screens.
        String phone = AppDriver.registerAccount();
        String token = Fixtures.token(phone);
        IProductService products = RetrofitManager.getInstance().create(IProductService.class);
        ok(products.addBill(token, TITLE, TAX_NO));
        ok(products.addAddress(token, "李四", "13900139000", "北京市北京市东城区", "东华门街道1号", "100010"));
        ok(products.addEmail(token, "fapiao@example.cn"));
        BillManageActivity manage = billManage(phone);
        click(manage, R.id.set_info);
        SetCommonInfoActivity info = next(manage, SetCommonInfoActivity.class);
        click(info, R.id.bill_info);
        // Each deleteRow waits for the seeded row, deletes it and waits for that list's empty
        // text; each list holds a single row, so the empty text shows once it is gone.
        deleteRow(next(info, BillListActivity.class), TITLE, "您还没有常用的发票名称，快添加！");
        click(info, R.id.address);
        deleteRow(next(info, AddressListActivity.class), "东华门街道1号", "您还没有常用的配送地址，快添加吧！");
        click(info, R.id.email);
        deleteRow(next(info, EmailListActivity.class), "fapiao@example.cn", "您还没有常用的电子邮箱，快添加吧！");
    }

    @Test
    public void editedTitleAndAddressReplaceTheSavedOnes() {
        String phone = AppDriver.registerAccount();
        String token = Fixtures.token(phone);
        IProductService products = RetrofitManager.getInstance().create(IProductService.class);
        ok(products.addBill(token, TITLE, TAX_NO));
        ok(products.addAddress(token, "李四", "13900139000", "北京市北京市东城区", "东华门街道1号", "100010"));
        BillManageActivity manage = billManage(phone);
        click(manage, R.id.set_info);
        SetCommonInfoActivity info = next(manage, SetCommonInfoActivity.class);
        click(info, R.id.bill_info);
        BillListActivity titles = next(info, BillListActivity.class);
        // editRow puts the list into edit mode and presses the row's edit button, which opens the
        // form for that saved title.
        editRow(titles, TITLE);
        AddOrEditBillActivity title = next(titles, AddOrEditBillActivity.class);
        // The form must come prefilled with the saved tax number, so only the title is typed over.
        assertTrue(screenText(title).contains(TAX_NO));
        type(title, R.id.et_title, "杭州新名科技有限公司");
        click(title, R.id.tv_save);
        waitFor("the title to be saved", title::isFinishing);
        returnResult(titles, title);
        waitFor("the new title listed", () -> screenText(titles).contains("杭州新名科技有限公司"));
        // Editing replaces the saved row rather than adding a second one, so the old title must be
        // gone from the list.
        assertFalse(screenText(titles).contains(TITLE));
        click(info, R.id.address);
        AddressListActivity addresses = next(info, AddressListActivity.class);
        editRow(addresses, "东华门街道1号");
        // saveAddress fills the opened form again; only the street changes, from 1号 to 2号.
        saveAddress(addresses, "东华门街道2号");
        assertFalse(screenText(addresses).contains("东华门街道1号"));
    }

    @Test
    public void invoiceFormRules() {
        BillManageActivity manage = billManage(AppDriver.registerAccount());
        click(manage, R.id.set_info);
        SetCommonInfoActivity info = next(manage, SetCommonInfoActivity.class);
        click(info, R.id.bill_info);
        BillListActivity titles = next(info, BillListActivity.class);
        click(titles, R.id.tv_new);
        AddOrEditBillActivity title = next(titles, AddOrEditBillActivity.class);
        // Only the tax number is filled at first, so save must stop on the missing title, with the
        // toast already shown when read.
        type(title, R.id.et_no, TAX_NO);
        click(title, R.id.tv_save);
        assertEquals("请填写发票名称", AppDriver.latestToast());
        type(title, R.id.et_title, TITLE);
        // "123" is 3 characters, below the 15 to 20 range; this toast is awaited with waitForToast
        // rather than read at once, so it may arrive after the click returns.
        type(title, R.id.et_no, "123");
        click(title, R.id.tv_save);
        waitForToast("纳税人识别号应为15到20位数字或字母");
        click(info, R.id.email);
        EmailListActivity emails = next(info, EmailListActivity.class);
        click(emails, R.id.tv_new);
        AddOrEditEmailActivity email = next(emails, AddOrEditEmailActivity.class);
        // An address with no @ sign must be refused by the form.
        type(email, R.id.et_email, "fapiao.example.cn");
        click(email, R.id.tv_save);
        assertEquals("请填写正确格式的邮箱", AppDriver.latestToast());
        click(info, R.id.address);
        AddressListActivity addresses = next(info, AddressListActivity.class);
        click(addresses, R.id.tv_new);
        AddOrEditAddressActivity address = next(addresses, AddOrEditAddressActivity.class);
        type(address, R.id.et_name, "李四");
        // The name is filled and the mobile has only seven digits, so the refusal here is for the
        // mobile.
        type(address, R.id.et_mobile, "1390013");
        click(address, R.id.tv_save);
        assertEquals("请填写正确格式的电话号", AppDriver.latestToast());
    }

    // ------------------------------------------------------------------------------------------

    /** From the app's start: login, the mine tab, 我的钱包, 账单管理. */
    private static BillManageActivity billManage(String phone) {
        // Tab index 3 is the mine tab; WalletJobsTest.wallet opens the wallet from it, and
        // bill_manage leads on to BillManageActivity.
        MineWalletActivity wallet = WalletJobsTest.wallet(AppDriver.tapTab(AppDriver.loginFromStart(phone), 3));
        click(wallet, R.id.bill_manage);
        return next(wallet, BillManageActivity.class);
    }

    /** The invoice form of a tab (0 electronic, 1 paper). */
    private static View page(MakeBillActivity makeBill, int index) {
        // Fragments are taken in the fragment manager's list order, which the paper test checks
        // against the pager's two tabs.
        return makeBill.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** From a form: 发票抬头, a new title saved in the list, then chosen. */
    private static void pickTitle(MakeBillActivity makeBill, View page) {
        // tv_1 opens the saved titles for choosing; a new title is created there, so the test
        // needs no earlier rows.
        page.findViewById(R.id.tv_1).performClick();
        BillListActivity titles = next(makeBill, BillListActivity.class);
        click(titles, R.id.tv_new);
        AddOrEditBillActivity title = next(titles, AddOrEditBillActivity.class);
        type(title, R.id.et_title, TITLE);
        type(title, R.id.et_no, TAX_NO);
        click(title, R.id.tv_save);
        // returnResult runs only once the form is finishing after its save, so the list is not
        // handed a result while the form is still open.
        waitFor("the title to be saved", title::isFinishing);
        returnResult(titles, title);
        waitFor("the title listed", () -> screenText(titles).contains(TITLE));
        // Tapping the listed title chooses it; returnResult then delivers it to the invoice form,
        // whose text must now show the title.
        AppDriver.tapText(titles, TITLE);
        returnResult(makeBill, titles);
        assertTrue(screenText(makeBill).contains(TITLE));
    }

    /** The address form opened from the list: its fields filled and saved, then the street listed. */
    private static void saveAddress(AddressListActivity addresses, String street) {
        AddOrEditAddressActivity address = next(addresses, AddOrEditAddressActivity.class);
        type(address, R.id.et_name, "李四");
        type(address, R.id.et_mobile, "13900139000");
        // The click is inside the polled block, so it repeats until the latest dialog is showing
        // with the picker's title; a click that opened nothing is simply tried again.
        waitFor("the city picker", () -> {
            click(address, R.id.tv_address);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialogText().contains("选择地区");
        });
        // Confirming without moving the selection must leave the region text that the next line
        // checks.
        AppDriver.tapTextInDialog("确定");
        assertTrue(screenText(address).contains("北京市北京市东城区"));
        type(address, R.id.et_address, street);
        type(address, R.id.et_zipCode, "100010");
        click(address, R.id.tv_save);
        waitFor("the address to be saved", address::isFinishing);
        returnResult(addresses, address);
        waitFor("the address listed", () -> screenText(addresses).contains(street));
    }

    /** 编辑, then the row's edit button. */
    private static void editRow(Activity list, String text) {
        // tv_edit is pressed first to enter the list's edit mode; the row is then found by its
        // text and its own button is pressed.
        waitFor("the saved row", () -> screenText(list).contains(text));
        click(list, R.id.tv_edit);
        row(list.getWindow().getDecorView(), text).findViewById(R.id.iv_edit).performClick();
    }

    /** 编辑, then the row's 删除: the row leaves and the list shows its empty text. */
    private static void deleteRow(Activity list, String text, String emptyText) {
        waitFor("the saved row", () -> screenText(list).contains(text));
        click(list, R.id.tv_edit);
        row(list.getWindow().getDecorView(), text).findViewById(R.id.iv_delete).performClick();
        // The test waits for the empty text rather than for the row text to vanish, which also
        // requires the deleted row to be the list's last.
        waitFor("the row to be deleted", () -> screenText(list).contains(emptyText));
    }
}
