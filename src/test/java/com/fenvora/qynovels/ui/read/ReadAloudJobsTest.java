/*
 * Drives the read-aloud player under Robolectric. A shared setup opens the player for book 10002
 * and starts the speech service it asked for by hand. It then reports the TTS engine ready, so
 * every test begins with the book being spoken. Tests wait on the SpeechManager singleton and on
 * the shadow engine's record of spoken text. They compare that text with chapter text and titles
 * fetched straight from the server through helpers from ReaderJobsTest. Timer and speed choices
 * are made through dialogs, each found as the latest dialog shown.
 */
package com.fenvora.qynovels.ui.read;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.util.SpeechManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import static com.fenvora.qynovels.ui.read.ReaderJobsTest.click;
import static com.fenvora.qynovels.ui.read.ReaderJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read-aloud: ReadAloudActivity, SpeechService and SpeechManager with the system TTS engine. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudJobsTest {
    private ReadAloudActivity player;
    private TextToSpeech tts;

    /** Opens the player for a book and lets the service it starts run, with the TTS engine ready. */
    @Before
    public void openPlayer() throws Exception {
        Application app = Host.app();
        // SpeechManager is a singleton that outlives each test, so its floating view and current
        // book are cleared before the player opens.
        SpeechManager.getInstance().destroyFloatingView();
        SpeechManager.getInstance().setCurBookDetail(null);
        player = Host.start(ReadAloudActivity.class, new Intent(app, ReadAloudActivity.class).putExtra(ReadAloudActivity.BOOK_ID, "10002"));
        TextView title = (TextView) player.findViewById(R.id.ac_read_aloud_title);
        // The title shows once the book's data has arrived, so the service check below runs after
        // the player has loaded the book.
        assertTrue(Host.waitFor(() -> "九霄剑录".contentEquals(title.getText()), 5));
        // Robolectric records started services instead of running them. The intent is checked to
        // target SpeechService, and the service is then built, created and given one start command
        // by hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SpeechService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SpeechService.class, service).create().startCommand(0, 1);
        // The engine the service made is the last TextToSpeech created. Firing its init listener
        // with SUCCESS marks it ready, as a real engine would once initialised.
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * Chapter ids are built as bookId_n, so n counts from 1 here.
     */
    private String chapter(int n) throws Exception {
        return post("/wszs/book/getBookChapter", "id=10002_" + n).getAsJsonObject("data").get("content").getAsString();
    }

    /**
     * Directory entries are indexed from 0, so title(2) names the same chapter as chapter(3).
     */
    private String title(int n) throws Exception {
        return post("/wszs/book/getBookDirectory", "bookId=10002").getAsJsonArray("data").get(n).getAsJsonObject().get("chapterTitle").getAsString();
    }

    @Test
    public void speaksBookFromFirstChapterToTheEnd() throws Exception {
        TextView name = (TextView) player.findViewById(R.id.ac_read_aloud_tv_chapter_name);
        String last = title(2);
        // The label showing the last title while speech has stopped means reading ran to the end
        // of the book.
        assertTrue(Host.waitFor(() -> last.contentEquals(name.getText()) && !SpeechManager.getInstance().isSpeaking(), 5));
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // Spoken pieces are trimmed before comparing: the first must open chapter 1 and the last
        // must close chapter 3.
        assertTrue(chapter(1).startsWith(spoken.get(0).trim()));
        assertTrue(chapter(3).endsWith(spoken.get(spoken.size() - 1).trim()));
    }

    // "listen to the end of the chapter" stops after the chapter the user skipped to
    @Test
    public void chapterEndTimerStopsAfterSkippedChapter() throws Exception {
        // Lets the whole book finish first, so the timer is set on an idle player at the last
        // chapter.
        assertTrue(Host.waitFor(() -> !SpeechManager.getInstance().isSpeaking(), 5));
        click(player.findViewById(R.id.ac_read_aloud_tv_timing));
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_timing_rcy);
        Host.waitFor(() -> list.getChildCount() == 5, 2);
        // Row 1 is taken as the end-of-chapter choice.
        click(list.getChildAt(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_timing_confirm));
        // Clears the record so the wait below passes only on text spoken after the skip.
        shadowOf(tts).clearLastSpokenText();
        // Steps back from position 2 to position 1, which is chapter id 2 on the server.
        click(player.findViewById(R.id.ac_read_aloud_iv_pre_chapter));
        assertTrue(Host.waitFor(() -> shadowOf(tts).getLastSpokenText() != null && !SpeechManager.getInstance().isSpeaking(), 5));
        assertEquals(1, SpeechManager.getInstance().getCurChapterPos());
        // The last spoken text closes chapter 2, so speech stopped there and did not go on to
        // chapter 3.
        assertTrue(chapter(2).endsWith(shadowOf(tts).getLastSpokenText().trim()));
    }

    // a 15-minute timer counts down on the player
    @Test
    public void timingDialogStartsCountDown() throws Exception {
        click(player.findViewById(R.id.ac_read_aloud_tv_timing));
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_timing_rcy);
        Host.waitFor(() -> list.getChildCount() == 5, 2);
        // Row 2 is taken as the 15-minute choice.
        click(list.getChildAt(2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_timing_confirm));
        TextView timing = (TextView) player.findViewById(R.id.ac_read_aloud_tv_timing);
        // Any of 14:50 to 14:59 shows the count started at 15:00 and is ticking down.
        assertTrue(Host.waitFor(() -> timing.getText().toString().matches("14:5\\d"), 3));
    }

    // the chosen speed shows above the speed label
    @Test
    public void chosenSpeedIsShownOnTheSpeedLabel() throws Exception {
        TextView speed = (TextView) player.findViewById(R.id.ac_read_aloud_tv_speed);
        click(speed);
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_speed_rcy);
        Host.waitFor(() -> list.getChildCount() == 5, 2);
        // Row 4, the last of five, is taken as speed 1.5, whose icon is checked below.
        click(list.getChildAt(4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed_confirm));
        // Index 1 of getCompoundDrawables is the top drawable, so this reads which resource the
        // icon above the label was made from.
        assertEquals(R.mipmap.onepointfive_tingshu_default, shadowOf(speed.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
