/*
 * Checks the cards that the server sends to the notice conversations titled "订单消息", "系统消息" and
 * "互动消息". Each test first creates its data through Robo.api or Robo.post as other users, then logs
 * in as the recipient and gets the ConversationActivity for one title. It then asserts on the card
 * texts and on the screen and extras that tapping a card opens. `paidOrder` is the shared setup
 * for both order tests, and it leaves the paying user logged in. Each test uses its own mobile
 * numbers.
 */
package com.cyrolio.Rong;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Club.Activity.ClubAuditFragment;
import com.cyrolio.Club.Activity.ClubNoticeActivity;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H4-H7: the cards the server sends from its notice accounts 8 互动消息, 9 订单消息 and 10 系统消息. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Before
    public void setUp() {
        Backend.start();
        // Storage permission is granted on the application shadow before any screen is built, so
        // no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** H4: the trainer is told in 订单消息 that a quote was paid, and opens the order from the card. */
    @Test
    public void paidCardOpensTheOrder() {
        String orderNo = paidOrder("13990300001", "13990300002");
        // paidOrder leaves the user logged in, so the trainer must log in again before Home is
        // opened.
        Robo.login("13990300001");
        HomeActivity home = Im.home();
        // Home's iv_has indicator must turn visible once the paid-order card has arrived.
        Robo.waitFor(() -> home.findViewById(R.id.iv_has).getVisibility() == View.VISIBLE);
        ConversationActivity chat = Im.open(home, "订单消息");
        // The notice conversation hides the input extension and the tv_attention view.
        assertEquals(View.GONE, chat.findViewById(R.id.rc_extension).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_attention).getVisibility());
        Im.shown(chat, "提醒：用户已成功支付订单查看订单").performClick();
        OrderInfoActivity order = Robo.follow(chat, OrderInfoActivity.class);
        assertEquals(orderNo, order.getIntent().getStringExtra("orderNo"));
        // getIntExtra's default of 0 would fail this check if the card passed no type.
        assertEquals(3, order.getIntent().getIntExtra("type", 0));
        Robo.waitFor(() -> "西湖体育馆".equals(((TextView) order.findViewById(R.id.tv_address)).getText().toString()));
        String date = ((TextView) order.findViewById(R.id.tv_date)).getText().toString();
        // The date text must start with the order date and end with the time range that paidOrder
        // booked.
        assertTrue(date, date.startsWith("2031-05-01") && date.endsWith("09:00 - 11:00"));
    }

    /** H5: the trainer declines a refund, can't answer it again, then agrees to the next request. */
    @Test
    public void trainerAnswersRefundCards() {
        String orderNo = paidOrder("13990300003", "13990300004");
        // Robo.api posts with the app's stored token, which still belongs to the paying user from
        // paidOrder, so the user makes this refund request.
        Robo.api("app/user/training/order/refund", "orderNo", orderNo);
        Robo.login("13990300003");
        ConversationActivity chat = Im.open(Im.home(), "订单消息");
        Im.shown(chat, "用户申请陪练退款");
        chat.findViewById(R.id.tv_cancel).performClick();
        Robo.waitFor(() -> "已拒绝退款".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same card's tv_cancel must be refused by the server, since the
        // request was already declined.
        chat.findViewById(R.id.tv_cancel).performClick();
        Robo.waitFor(() -> "该订单没有退款申请".equals(ShadowToast.getTextOfLatestToast()));

        // Robo.post signs the user in separately over HTTP and caches that token, so the app stays
        // logged in as the trainer.
        Robo.post("13990300004", "app/user/training/order/refund", Map.of("orderNo", orderNo));
        // The second request adds a second card, so the wait is for two tv_sure views; index 1 is
        // the newer one.
        Robo.waitFor(() -> Im.all(chat.findViewById(R.id.container), R.id.tv_sure).size() == 2);
        List<View> agree = Im.all(chat.findViewById(R.id.container), R.id.tv_sure);
        agree.get(1).performClick();
        Robo.waitFor(() -> "已同意退款".equals(ShadowToast.getTextOfLatestToast()));
        // Read with the trainer's app token; "-3" is the status the order must reach once the
        // refund is agreed.
        assertEquals("-3", ((Map<?, ?>) Robo.api("app/trainer/order/details", "orderNo", orderNo)).get("orderStatus"));
        // The second card's rl_refund area opens the order with the same order number.
        Im.all(chat.findViewById(R.id.container), R.id.rl_refund).get(1).performClick();
        assertEquals(orderNo, Robo.follow(chat, OrderInfoActivity.class).getIntent().getStringExtra("orderNo"));
    }

    /** H6: two join requests reach the club's creator in 系统消息; a card opens the notices with its applicant listed first. */
    @Test
    public void joinRequestCardOpensTheAudit() {
        Robo.login("13990300005");
        Robo.api("app/club/apply", "logo", "https://img.sample.example/logo.png", "clubCategory", "篮球",
                "fullName", "西湖篮球俱乐部", "abbreviation", "西湖篮球", "mobile", "13990300005");
        // The club id is the first record of the creator's own club list, read right after
        // applying.
        Object clubId = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) Robo.api("app/club/my/list")).get("records")).get(0)).get("id");
        Robo.login("13990300006");
        Robo.api("app/club/join", "id", clubId);
        // The second applicant's record is kept for the nickname and userId that the card must
        // carry.
        Map<String, Object> second = Robo.login("13990300007");
        Robo.api("app/club/join", "id", clubId);

        Robo.login("13990300005");
        ConversationActivity chat = Im.open(Im.home(), "系统消息");
        Im.shown(chat, second.get("nickname") + " 申请加入俱乐部");
        ((View) Im.shown(chat, second.get("nickname") + " 申请加入俱乐部").getParent()).performClick();
        // follow asserts that a screen start is already queued, so the test first waits for the
        // start that follows the tap.
        Robo.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ClubNoticeActivity audit = Robo.follow(chat, ClubNoticeActivity.class);
        assertEquals(String.valueOf(clubId), audit.getIntent().getStringExtra("id"));
        assertEquals(1, audit.getIntent().getIntExtra("page", 0));
        // The card passes the applicant as a ClubMember under "data", and its userId must be the
        // second applicant's.
        assertEquals(second.get("userId"), ((ClubMember) audit.getIntent().getSerializableExtra("data")).getUserId());
        RecyclerView rows = Robo.fragment(audit, ClubAuditFragment.class).getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> Robo.data(rows).size() == 2);
        // Of the two pending requests, the list shows the tapped card's applicant first.
        assertEquals(second.get("nickname") + " 申请加入俱乐部", Robo.text(rows, 0, R.id.tv_info));
    }

    /** H7: comments on a work reach its author in 互动消息 as comment cards, which open the work. */
    @Test
    public void commentCardsReachTheAuthor() {
        Robo.login("13990300008");
        Robo.api("app/user/works/publish", "content", "今天的训练", "mediaType", 1);
        // The work id is the first record of the author's works list.
        Object work = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) Robo.api("app/user/works/list")).get("records")).get(0)).get("id");
        Map<String, Object> fan = Robo.login("13990300009");
        Robo.api("app/user/comment/works", "id", work, "content", "加油");
        Robo.api("app/user/comment/works", "id", work, "content", "动作很标准");

        Robo.login("13990300008");
        ConversationActivity chat = Im.open(Im.home(), "互动消息");
        Im.shown(chat, "加油");
        Im.shown(chat, "动作很标准");
        // Two comments give two cards, each with its own tv_name header.
        assertEquals(2, Im.all(chat.findViewById(R.id.container), R.id.tv_name).size());
        assertEquals("@ " + fan.get("nickname") + " 评论了你的动态",
                ((TextView) Im.all(chat.findViewById(R.id.container), R.id.tv_name).get(0)).getText().toString());
        ((View) Im.shown(chat, "加油").getParent()).performClick();
        // Tapping a comment card opens the commented work by its id.
        assertEquals(work, Robo.follow(chat, DynamicInfoActivity.class).getIntent().getStringExtra("id"));
    }

    /** A trainer's quote that a user paid; the user stays logged in. */
    private static String paidOrder(String trainerMobile, String userMobile) {
        Map<String, Object> trainer = Im.trainer(trainerMobile, "篮球");
        // Takes the first of the trainings listed for the trainer's userId.
        Object training = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) Robo.api("app/user/training/other/list", "userId",
                trainer.get("userId"))).get("userTrainings")).get(0)).get("id");
        // The booking's date, times and address are what paidCardOpensTheOrder later reads back;
        // the reply's id is used as the order number.
        String orderNo = (String) ((Map<?, ?>) Robo.api("app/user/training/advance/order", "trainingId", training,
                "trainingDate", "2031-05-01", "startTime", "09:00", "endTime", "11:00", "number", 2, "unitPrice", "80",
                "address", "西湖体育馆", "lat", 30.27, "lon", 120.13)).get("id");
        // Logging in switches the app's token to the user, so the pay call below is made as the
        // user.
        Robo.login(userMobile);
        Robo.api("app/user/training/order/pay", "id", orderNo, "payType", 0);
        // The order number is also handed to Outside.trainingPaid before it is returned.
        Outside.trainingPaid(orderNo);
        return orderNo;
    }
}
