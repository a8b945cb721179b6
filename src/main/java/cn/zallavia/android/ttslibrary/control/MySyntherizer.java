/*
 * Tracks speech requests around one TextToSpeech engine. Text asked for before initialisation
 * waits in pendingText, and the text being spoken is tracked in speakingText. pause moves
 * speakingText to pausedText, and resume speaks it again. The public methods and onInit are
 * synchronized on this instance, and the engine's progress callbacks clear speakingText and pass
 * events on to the handler.
 */
package cn.zallavia.android.ttslibrary.control;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks navigation prompts with the platform's TextToSpeech and reports progress to the
 * handler given at construction: INIT_SUCCESS once the engine is ready, SPEECH_START when an
 * utterance starts and SPEECH_FINISH when it ends or is cut off.
 */
public class MySyntherizer {

    /**
     * Sent as the message's what value; handlers compare against these constants to tell the
     * events apart.
     */
    public static final int INIT_SUCCESS = 2;
    public static final int SPEECH_FINISH = 3;
    public static final int SPEECH_START = 4;

    /**
     * Every utterance shares this id, so the progress callbacks cannot tell utterances apart and
     * treat every event alike.
     */
    private static final String UTTERANCE_ID = "navigation";

    private final Handler mainHandler;
    private TextToSpeech tts;
    /**
     * Set to true only in onInit after a successful start, and back to false by release.
     */
    private volatile boolean ready;
    // Text asked for before the engine was ready; spoken once it is
    private String pendingText;
    private String speakingText;
    // Text cut off by pause, spoken again by resume
    private String pausedText;

    public MySyntherizer(Context context, Handler mainHandler) {
        this.mainHandler = mainHandler;
        // Initialisation is asynchronous: the constructor returns before onInit runs, so speak
        // calls made in the meantime are held in pendingText.
        tts = new TextToSpeech(context.getApplicationContext(), status -> onInit(status));
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                sendMessage(SPEECH_START);
            }

            @Override
            public void onDone(String utteranceId) {
                // Clearing speakingText here keeps a later pause from saving text that has already
                // finished.
                speakingText = null;
                sendMessage(SPEECH_FINISH);
            }

            @Override
            public void onError(String utteranceId) {
                speakingText = null;
                sendMessage(SPEECH_FINISH);
            }
        });
    }

    private synchronized void onInit(int status) {
        // After a failed start the instance never becomes ready, so speak keeps overwriting
        // pendingText and nothing is spoken; tts is null here when release ran before
        // initialisation finished.
        if (status != TextToSpeech.SUCCESS || tts == null) {
            return;
        }
        // Example: if the device locale has no voice data, setLanguage reports LANG_MISSING_DATA
        // and the engine switches to Locale.CHINA.
        int result = tts.setLanguage(Locale.getDefault());
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.CHINA);
        }
        ready = true;
        sendMessage(INIT_SUCCESS);
        // Calls speak from inside the synchronized onInit; the lock is reentrant, so this does not
        // block.
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    /**
     * Speaks text, replacing whatever is being spoken.
     */
    public synchronized void speak(String text) {
        if (tts == null || text == null) {
            return;
        }
        if (!ready) {
            // Overwrites any earlier pending text, so only the last call made before the engine is
            // ready is spoken.
            pendingText = text;
            return;
        }
        // A new utterance discards any paused text, so resume after a fresh speak does nothing.
        pausedText = null;
        speakingText = text;
        // QUEUE_FLUSH drops both queued and current speech, which is what makes each call replace
        // the one before it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
    }

    /**
     * Stops the current utterance and keeps its text for resume. SPEECH_FINISH is sent, since the
     * engine may not report a stopped utterance.
     */
    public synchronized void pause() {
        if (tts == null) {
            return;
        }
        // When nothing is being spoken, pausedText keeps its earlier value, so pausing twice does
        // not lose the first paused text.
        if (speakingText != null) {
            pausedText = speakingText;
            speakingText = null;
        }
        tts.stop();
        sendMessage(SPEECH_FINISH);
    }

    /**
     * Speaks again the utterance that pause cut off, if any.
     */
    public synchronized void resume() {
        // pausedText is cleared before speaking, so a second resume does nothing until pause saves
        // text again.
        if (pausedText != null) {
            String text = pausedText;
            pausedText = null;
            speak(text);
        }
    }

    /**
     * Shuts the engine down; this instance cannot speak afterwards.
     */
    public synchronized void release() {
        // Only the first release shuts the engine down; later calls just reset the fields. With
        // tts set to null, speak, pause and onInit all return early.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        pendingText = null;
        pausedText = null;
        speakingText = null;
    }

    private void sendMessage(int what) {
        // A null handler is allowed and simply receives no messages.
        if (mainHandler != null) {
            mainHandler.sendEmptyMessage(what);
        }
    }
}
