/*
 * Drives the training-card flow in IM end to end. A user sends a trainer's training card from the
 * chat banner, the trainer answers a card with a booking quote and edits it, and a user reviews
 * and pays a quote. Cards and quotes are created either through the UI or by publishing a JSON
 * message with RongIMClient. They are checked by reading the last message in the local
 * conversation history. The user logged in at each moment decides which side of the chat a screen
 * shows, so login order matters in every test.
 */
package com.cyrolio.Rong;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.OrderActivity;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.Practice.Activity.AdvanceOrderActivity;
import com.cyrolio.Practice.Activity.PersonalPracticeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3-C5: a training card to a trainer, the trainer's booking quote, the user's review and payment. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCardsTest {

    @Before
    public void setUp() {
        Backend.start();
        // Location is granted too, for the map screen the quote uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** C3: from a trainer's page into the chat, whose banner offers the trainer's skills; a tap sends one. */
    @Test
    public void trainingCardIsSentFromTheBanner() {
        // Two categories give the trainer two trainings; the card only has to match one of them.
        Map<String, Object> trainer = Im.trainer("13990200001", "篮球", "足球");
        Robo.login("13990200002");
        // Home is built so the user, logged in last, is connected to IM before the chat opens.
        Im.home();
        PersonalPracticeActivity page = Robolectric.buildActivity(PersonalPracticeActivity.class,
                new Intent().putExtra("id", trainings(trainer).get(0).get("id").toString())).setup().get();
        Robo.waitFor(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);
        Robo.click(page, R.id.btn_appointment);
        ConversationActivity chat = Robo.follow(page, ConversationActivity.class);
        View banner = chat.findViewById(R.id.banner_chat);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's skill items arrive after a load, so the commit button is looked up only
        // once it exists.
        Robo.waitFor(() -> banner.findViewById(R.id.tv_commit) != null);
        // Read before the tap so the sent card's category can be compared with what the banner
        // showed.
        String category = ((TextView) banner.findViewById(R.id.tv_type)).getText().toString();
        banner.findViewById(R.id.tv_commit).performClick();

        // The card shows the price 80 that Im.trainer set, so its view appearing means the send
        // finished.
        Im.shown(chat, "80");
        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, (String) trainer.get("userId"));
        // The card is the newest message in the private conversation with the trainer.
        SendTrainMessage card = (SendTrainMessage) sent.get(sent.size() - 1).getContent();
        assertEquals(category, card.getTrainingCategory());
        assertTrue(trainings(trainer).stream().anyMatch(t -> t.get("id").toString().equals(card.getTrainingId())));
    }

    /** C4: the trainer answers a card with a quote (date, hours, place, price), then edits and sends it again. */
    @Test
    public void trainerAnswersWithAQuote() {
        Map<String, Object> user = Robo.login("13990200003");
        Map<String, Object> trainer = Im.trainer("13990200004", "篮球");
        // The trainer logs in last inside Im.trainer, so the card published from the user to the
        // trainer is read on the trainer's side.
        RongIMClient.publishPrivateMessage((String) user.get("userId"), (String) trainer.get("userId"), "train",
                new Gson().toJson(Robo.map("trainingId", trainings(trainer).get(0).get("id").toString(), "price", "80",
                        "trainingCategory", "篮球", "icon", "")));
        ConversationActivity chat = Im.open(Im.home(), (String) user.get("nickname"));
        Im.shown(chat, "提交").performClick();
        AdvanceOrderActivity quote = Robo.follow(chat, AdvanceOrderActivity.class);
        Robo.click(quote, R.id.tv_release);
        // Releasing with no time chosen is refused with a toast and sends nothing.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        Robo.click(quote, R.id.rl_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs the main-looper work the dialog posts in its first 100 ms, so its views are ready
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // Drags the calendar leftward from x 300 to x 20; the chosen day is read back afterwards
        // rather than assumed.
        swipeLeft(dialog.findViewById(R.id.calendarView));
        tapRow(dialog.findViewById(R.id.wv_start), 1);
        // The end wheel moves two rows further than the start, giving the two-hour range 08:00 -
        // 10:00 asserted below.
        tapRow(dialog.findViewById(R.id.wv_end), 3);
        dialog.findViewById(R.id.tv_right).performClick();
        // The first ten characters are the date part, e.g. 2031-05-01 out of 2031-05-01 08:00 -
        // 10:00.
        String day = ((TextView) quote.findViewById(R.id.tv_date_edit)).getText().toString().substring(0, 10);
        assertEquals(day + " 08:00 - 10:00", ((TextView) quote.findViewById(R.id.tv_date_edit)).getText().toString());

        Robo.click(quote, R.id.rl_address);
        MapActivity map = Robo.follow(quote, MapActivity.class);
        Robo.waitFor(() -> ((TextView) map.findViewById(R.id.tv_location)).getText().toString().startsWith("当前位置"));
        ((EditText) map.findViewById(R.id.et_place)).setText("西湖体育馆");
        map.findViewById(R.id.tv_complete).performClick();
        // The map's result is delivered to the quote by hand through Robolectric's receiveResult,
        // with the intent the map set.
        shadowOf(quote).receiveResult(new Intent(quote, MapActivity.class), Activity.RESULT_OK, shadowOf(map).getResultIntent());
        Robo.click(quote, R.id.tv_release);
        Robo.waitFor(quote::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // The total is price times hours: 80 × 2 = 160.0, and number holds those 2 hours.
        Im.shown(chat, "￥160.0");
        SendOrderMessage sent = lastOrder(user);
        assertEquals(2, sent.getNumber());
        assertEquals("北京市东城区东长安街1号", sent.getAddress());
        assertEquals(day, sent.getDate());

        Im.shown(chat, "查看详情").performClick();
        AdvanceOrderActivity edit = Robo.follow(chat, AdvanceOrderActivity.class);
        ((EditText) edit.findViewById(R.id.tv_price_edit)).setText("100");
        Robo.click(edit, R.id.tv_release);
        Robo.waitFor(edit::isFinishing);
        assertEquals("100", lastOrder(user).getPrice());
        // sent still holds the first quote, so differing ids show the edit was sent as a new order
        // rather than changing the old one.
        assertFalse(sent.getOrderId().equals(lastOrder(user).getOrderId()));
    }

    /** C5: the user reviews the quote read-only and pays it; payment answers unpaid, a WeChat result opens the orders. */
    @Test
    public void userReviewsAndPaysTheQuote() {
        Map<String, Object> trainer = Im.trainer("13990200005", "篮球");
        Map<?, ?> order = (Map<?, ?>) Robo.api("app/user/training/advance/order", "trainingId", trainings(trainer).get(0).get("id"),
                "trainingDate", "2031-05-01", "startTime", "09:00", "endTime", "11:00", "number", 2, "unitPrice", "80",
                "address", "西湖体育馆", "lat", 30.27, "lon", 120.13, "city", "杭州市", "area", "西湖区", "province", "浙江省", "remark", "带球");
        Map<String, Object> user = Robo.login("13990200006");
        // The quote is published from the trainer to the user, and the user, logged in last, opens
        // it.
        RongIMClient.publishPrivateMessage((String) trainer.get("userId"), (String) user.get("userId"), "training_order",
                new Gson().toJson(Robo.map("trainingId", order.get("trainingId"), "trainingCategory", "篮球", "price", "80",
                        "lon", "120.13", "lat", "30.27", "address", "西湖体育馆", "startTime", "09:00", "endTime", "11:00",
                        "date", "2031-05-01", "remark", "带球", "orderId", order.get("id"), "number", 2)));
        ConversationActivity chat = Im.open(Im.home(), (String) trainer.get("nickname"));
        // 2 hours at 80 give ￥160.0, the total the chat card shows.
        Im.shown(chat, "￥160.0");
        Im.shown(chat, "查看详情").performClick();
        AdvanceOrderActivity review = Robo.follow(chat, AdvanceOrderActivity.class);
        assertEquals("￥160.0/小时", ((TextView) review.findViewById(R.id.tv_price_edit)).getText().toString());
        // For the user the quote is read-only: the price cannot be edited and release is hidden.
        assertFalse(review.findViewById(R.id.tv_price_edit).isEnabled());
        assertEquals(View.GONE, review.findViewById(R.id.tv_release).getVisibility());

        Robo.click(review, R.id.tv_commit);
        PayActivity pay = Robo.follow(review, PayActivity.class);
        // The amount passed to payment is the 160.0 total, not the unit price, and a failed
        // payment leaves the review open.
        assertEquals("160.0", pay.getIntent().getStringExtra("amount"));
        pay.findViewById(R.id.btn_pay_commit).performClick();
        Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(review.isFinishing());

        BEvent wechat = new BEvent();
        wechat.setType(110);
        // The assertion right after post relies on the event being handled before post returns.
        EventBus.getDefault().post(wechat);
        assertTrue(review.isFinishing());
        assertEquals(OrderActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> trainings(Map<String, Object> trainer) {
        // Reads the trainer's trainings from the userTrainings field of the other-user list.
        return (List<Map<String, Object>>) ((Map<?, ?>) Robo.api("app/user/training/other/list", "userId", trainer.get("userId"))).get("userTrainings");
    }

    /** The last quote in the trainer's chat with the user (the trainer is the one connected). */
    private static SendOrderMessage lastOrder(Map<String, Object> user) {
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, (String) user.get("userId"));
        // Casts the newest message, so it must be a SendOrderMessage; an empty history throws
        // IndexOutOfBoundsException.
        return (SendOrderMessage) messages.get(messages.size() - 1).getContent();
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp; x falls from 300 to 20 at a fixed y of 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 100, 0));
    }

    /** Taps the wheel rows below its centre row (a row is twice its 20sp text). */
    private static void tapRow(WheelView wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        // y is the centre plus rows × 2 × 20sp in pixels; e.g. if 20sp is 20 px, rows 3 lands 120
        // px below the centre.
        float y = wheel.getHeight() / 2f + rows * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                wheel.getResources().getDisplayMetrics());
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Down and up at the same point make a tap, not a scroll.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
