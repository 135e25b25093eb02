/*
 * Robolectric tests of the member-card screens reached from the Mine tab through the Steps
 * helpers. A card is bought through PayActivity, where paying in tests ends in 支付失败. The order
 * then waits in Outside.unpaid until Outside.paid delivers the provider's paid notice. The other
 * tests give an account a card up front with cardHolder. They then cover renewal, the entrance QR
 * code that refreshes on a countdown, the purchase records and this month's visit history. Each
 * test uses its own mobile numbers.
 */
package com.cyrolio.Mine;

import android.Manifest;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Mine.Activity.EntranceActivity;
import com.cyrolio.Mine.Activity.HistoryRecordsActivity;
import com.cyrolio.Mine.Activity.MemberActivity;
import com.cyrolio.Mine.Activity.MemberInfoActivity;
import com.cyrolio.Mine.Activity.MemberRenewalActivity;
import com.cyrolio.Mine.Activity.PurchaseRecordsActivity;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Venues.Activity.VenuesInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.Outside;

import static com.cyrolio.Mine.Steps.cardHolder;
import static com.cyrolio.Mine.Steps.mineTab;
import static com.cyrolio.Mine.Steps.open;
import static com.cyrolio.Mine.Steps.row;
import static com.cyrolio.Mine.Steps.rows;
import static com.cyrolio.Mine.Steps.text;
import static com.cyrolio.Robo.text;
import static com.cyrolio.Mine.Steps.toast;
import static com.cyrolio.Mine.Steps.visit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Before
    public void setUp() {
        Backend.start();
        // Location permission is granted before every test, so any check here for
        // ACCESS_FINE_LOCATION finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Opens the card screen from the Mine tab's cl_member entry. It waits until the title shows
     * the expected card name, such as "月卡", which means the card data has loaded.
     */
    static MemberInfoActivity memberCard(MineFragment mine, String name) {
        MemberInfoActivity info = open(mine, R.id.cl_member, MemberInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_title).equals(name));
        return info;
    }

    /**
     * Submits payment and waits for the 支付失败 toast. The order stays unpaid, for the caller to
     * settle through Outside.paid.
     */
    static void pay(PayActivity pay) {
        Robo.click(pay, R.id.btn_pay_commit);
        Robo.waitFor(() -> "支付失败".equals(toast()));
    }

    /** G18: without a card the entry sells one (paid only by the provider's notice); with one it shows the card's venues by city and area. */
    @Test
    public void memberCardAndVenues() {
        MineFragment mine = mineTab("13908180001");
        MemberActivity buy = open(mine, R.id.cl_member, MemberActivity.class);
        // Row 1 is the second card on offer. The pay screen shows it as ￥499.00, and the card
        // screen later titles it 季卡.
        row(buy.findViewById(R.id.rv_member_card), 1).findViewById(R.id.cl_card).performClick();
        Robo.click(buy, R.id.btn_member_buy);
        PayActivity payment = Robo.follow(buy, PayActivity.class);
        assertEquals("￥499.00", text(payment, R.id.tv_pay_amount));
        pay(payment);
        // The failed payment leaves exactly one unpaid order for this account. Marking it paid is
        // what makes the card exist.
        assertEquals(1, Outside.unpaid("13908180001").size());
        Outside.paid(Outside.unpaid("13908180001").get(0));

        // mineTab() is read anew after the notice, and its tv_type now reads 立即使用 instead of
        // offering a purchase.
        MemberInfoActivity info = memberCard(mineTab(), "季卡");
        assertEquals("立即使用", text(mineTab().getView(), R.id.tv_type));
        RecyclerView venues = info.findViewById(R.id.rv_venues);
        // With no area chosen, the card lists three venues. Choosing 浦东新区 in the second city
        // narrows the list to one venue, whose id is "53".
        Robo.waitFor(() -> rows(venues) == 3);
        Robo.click(info, R.id.tv_all);
        Robo.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView area = areas.getContentView().findViewById(R.id.rv_area);
        // The popup loads the first city's areas; they land before the chosen city's, so they can't replace them.
        Robo.waitFor(() -> text(row(area, 0), R.id.tv_area).equals("西湖区"));
        row(areas.getContentView().findViewById(R.id.rv_city), 1).findViewById(R.id.tv_city).performClick();
        Robo.waitFor(() -> text(row(area, 0), R.id.tv_area).equals("浦东新区"));
        row(area, 0).findViewById(R.id.rl_area).performClick();
        assertEquals("浦东新区", text(info, R.id.tv_all));
        Robo.waitFor(() -> rows(venues) == 1);
        row(venues, 0).findViewById(R.id.item_venues).performClick();
        assertEquals("53", Robo.follow(info, VenuesInfoActivity.class).getIntent().getStringExtra("id"));
    }

    /** G19: renewing shows the card's price and, once paid, extends the card by its term. */
    @Test
    public void renewMemberCard() {
        cardHolder("13908190001", "41");
        MemberInfoActivity info = memberCard(mineTab("13908190001"), "月卡");
        Robo.click(info, R.id.btn_commit);
        MemberRenewalActivity renewal = Robo.follow(info, MemberRenewalActivity.class);
        // Once loaded, the button text carries the card's price per term: ￥199.00 a month for the
        // card that cardHolder gave.
        Robo.waitFor(() -> text(renewal, R.id.btn_commit).equals("￥199.00/月 立即续费"));
        // The current end date is kept so it can be compared with the one shown after the renewal
        // is paid.
        String until = text(renewal, R.id.tv_date);
        Robo.click(renewal, R.id.btn_commit);
        PayActivity payment = Robo.follow(renewal, PayActivity.class);
        pay(payment);
        Outside.paid(Outside.unpaid("13908190001").get(0));

        MemberInfoActivity back = memberCard(mineTab(), "月卡");
        Robo.click(back, R.id.btn_commit);
        MemberRenewalActivity again = Robo.follow(back, MemberRenewalActivity.class);
        Robo.waitFor(() -> text(again, R.id.tv_date).startsWith("当前会员有效期至"));
        // The paid renewal moved the end date, so the text differs from the saved one.
        assertNotEquals(until, text(again, R.id.tv_date));
    }

    /** G20: the entrance QR code shows and is replaced when its countdown ends. */
    @Test
    public void entranceCode() {
        cardHolder("13908200001", "41");
        MemberInfoActivity info = memberCard(mineTab("13908200001"), "月卡");
        Robo.click(info, R.id.btn_scan);
        EntranceActivity entrance = Robo.follow(info, EntranceActivity.class);
        ImageView code = entrance.findViewById(R.id.iv_code);
        // The QR image loads asynchronously. The first drawable object is kept so replacement can
        // be detected by identity rather than by content.
        Robo.waitFor(() -> code.getDrawable() != null);
        Object first = code.getDrawable();
        // The countdown is shown in seconds, so tv_time ends in "s".
        assertTrue(text(entrance, R.id.tv_time).endsWith("s"));
        // Running the main looper 31 seconds ahead lets the countdown end, after which a new
        // drawable takes the first one's place.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        Robo.waitFor(() -> code.getDrawable() != first);
    }

    /** G21: the card's purchases, and this month's venue visits on the history screen. */
    @Test
    public void purchasesAndVisits() throws Exception {
        cardHolder("13908210001", "41");
        // visit with these two numbers gives the card holder a venue visit this month. The history
        // screen later lists it as a row naming G21场馆.
        visit("13908210001", "13908210002");
        MemberInfoActivity info = memberCard(mineTab("13908210001"), "月卡");
        // Tapping the date opens a card dialog with status 使用中. Its tv_records link opens the
        // purchase records.
        Robo.click(info, R.id.tv_date);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("使用中", ((TextView) card.findViewById(R.id.tv_status)).getText().toString());
        card.findViewById(R.id.tv_records).performClick();
        PurchaseRecordsActivity purchases = Robo.follow(info, PurchaseRecordsActivity.class);
        // The first purchase row shows the monthly card's price without the currency sign: 199.00.
        assertEquals("199.00", text(row(purchases.findViewById(R.id.rv_records), 0), R.id.tv_price));

        Robo.click(info, R.id.btn_scan);
        EntranceActivity entrance = Robo.follow(info, EntranceActivity.class);
        // History is reached from the entrance screen, not from the card screen.
        Robo.click(entrance, R.id.history_records);
        HistoryRecordsActivity history = Robo.follow(entrance, HistoryRecordsActivity.class);
        assertTrue(text(row(history.findViewById(R.id.rv_history), 0), R.id.tv_venues).contains("G21场馆"));
    }

}
