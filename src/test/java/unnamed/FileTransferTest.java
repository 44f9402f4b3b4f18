/*
 * Tests sending files between the accounts alice and bob: through the conversation screen,
 * directly with service.sendFile, and through the voice recorder, then opening them in the media
 * viewer. Each test writes files into the app cache and sends them. It then polls with waitFor
 * until bob's matching FileTransferInteraction exists and reports finished, and only then inspects
 * sizes, local paths, contents, and the list row the screen shows. ConversationScreenSupport
 * provides the accounts, the service, the conversation uri, and the waitFor, transfer, open and
 * row helpers. attach opens the attach popup and clicks one item.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cx.ring.R;
import cx.ring.client.MediaViewerActivity;
import cx.ring.client.MediaViewerFragment;
import cx.ring.client.ConversationActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

/** Files between two local accounts, picked on the conversation screen as a user picks them. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest extends ConversationScreenSupport {
    @Test
    public void pickedFilesReachThePeerWhoDownloadsThem() throws Exception {
        File dir = app.getCacheDir();
        File image = new File(dir, "beach.png");
        // These bytes are the image's content, and bob's copy is compared with them byte for byte
        // below.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), png);
        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "pack sunscreen".getBytes(StandardCharsets.UTF_8));

        // A plain activity opens the conversation through ConversationPath, and the intent it
        // starts builds the ConversationActivity, so the screen is reached as a user reaches it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ConversationPath(alice, uri).open(home);
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ExportPresenter screen = (ExportPresenter) activity.getSupportFragmentManager().findFragmentByTag(ExportPresenter.TAG);
        // Idling the main looper runs the screen's posted setup before anything is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // The attach button's "file" item opens the document picker; it answers with the two files.
        screen.requireView().findViewById(R.id.msg_attach).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Clicks the conv_send_file item by calling the popup's click listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.conv_send_file));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        // Both files come back in one ClipData, the form a multi-select picker returns, so the
        // screen must send each item in it.
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(image));
        clip.addItem(new ClipData.Item(Uri.fromFile(text)));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);

        // Both transfers must exist on bob's side before either is checked; their order of arrival
        // is not assumed.
        waitFor(() -> transfer(bob, "notes.txt") != null && transfer(bob, "beach.png") != null);
        // bob's copy is downloaded (accepted within the size limit) into his conversation's files.
        waitFor(() -> transfer(bob, "notes.txt").isTransferFinished());
        FileTransferInteraction received = transfer(bob, "notes.txt");
        assertTrue(received.isIncoming);
        // 14 is the byte length of "pack sunscreen", so progress equal to the total means the
        // whole file arrived.
        assertEquals(14, received.totalSize);
        assertEquals(14, received.progress);
        // bob's copy is stored under conversation_data, then bob's account, then the
        // conversation's id.
        assertTrue(received.localFile.getPath().contains("conversation_data/" + bob + "/" + uri.getRawRingId()));
        assertEquals("pack sunscreen", new String(Files.readAllBytes(received.localFile.toPath()), StandardCharsets.UTF_8));
        assertTrue(transfer(bob, "beach.png").isImage());
        waitFor(() -> transfer(bob, "beach.png").isTransferFinished());
        assertArrayEquals(png, Files.readAllBytes(transfer(bob, "beach.png").localFile.toPath()));
        // alice's own copies are hers already.
        assertTrue(transfer(alice, "notes.txt").isFileAvailable());
        // On alice's screen, the row for the text file is typed as an outgoing file.
        MessageViewHolder row = row(screen, "notes.txt");
        assertEquals(MessageType.OUTGOING_FILE, row.type);
    }

    @Test
    public void aFileOverTheSizeLimitWaitsForThePeer() throws Exception {
        // bob takes files of up to 1 MB without being asked.
        app.getSharedPreferences("account_" + bob, 0).edit().putInt("acceptIncomingFilesMaxSize", 1).commit();
        // 2 << 20 is 2,097,152 bytes (2 MB), over bob's 1 MB limit, while ticket.txt holds 7 bytes
        // and stays under it.
        File film = new File(app.getCacheDir(), "film.bin");
        Files.write(film.toPath(), new byte[2 << 20]);
        File ticket = new File(app.getCacheDir(), "ticket.txt");
        Files.write(ticket.toPath(), "seat 12".getBytes(StandardCharsets.UTF_8));
        service.sendFile(conversation(alice), film);
        service.sendFile(conversation(alice), ticket);

        // Once the small file has finished, the large one is checked as not accepted: its full
        // size is known, its status is TRANSFER_AWAITING_HOST, and it has no local file.
        waitFor(() -> transfer(bob, "ticket.txt") != null && transfer(bob, "ticket.txt").isTransferFinished());
        FileTransferInteraction big = transfer(bob, "film.bin");
        assertEquals(2 << 20, big.totalSize);
        assertEquals(TransferState2.TRANSFER_AWAITING_HOST, big.transferStatus);
        assertEquals(null, big.localFile);
    }

    private static MessageViewHolder row(ExportPresenter screen, String text) {
        // Shorthand that passes 4000 to the three-argument row helper.
        return row(screen, text, 4000);
    }

    @Test
    public void aReceivedPictureOpensInTheViewerWhichSharesIt() throws Exception {
        File image = new File(app.getCacheDir(), "sunset.png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 5});
        // The file goes straight through the service to alice's swarm for the shared conversation,
        // skipping the picker.
        service.sendFile(service.getAccount(alice).getSwarm(uri.getRawRingId()), image);
        waitFor(() -> transfer(bob, "sunset.png") != null && transfer(bob, "sunset.png").isTransferFinished());

        ExportPresenter screen = open(bob);
        MessageViewHolder row = row(screen, "sunset.png");
        assertEquals(MessageType.INCOMING_IMAGE, row.type);
        // Clicking the image starts MediaViewerActivity with the file's uri and the type
        // image/png.
        row.image.performClick();
        Intent view = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("image/png", view.getType());

        // The viewer is built from the same intent the row started, so its share must carry that
        // intent's uri.
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaViewerFragment fragment = (MediaViewerFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        androidx.appcompat.widget.Toolbar toolbar = fragment.requireView().findViewById(R.id.toolbar);
        // share_media is triggered through the toolbar menu. The started intent is a chooser, and
        // the ACTION_SEND share sits inside it as EXTRA_INTENT.
        toolbar.getMenu().performIdentifierAction(R.id.share_media, 0);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(view.getData(), stream);
        // The shared uri belongs to the FileShare authority and names the file in its displayName
        // query parameter.
        assertEquals(FileShare.AUTHORITY, stream.getAuthority());
        assertEquals("sunset.png", stream.getQueryParameter("displayName"));
    }

    private static void attach(ExportPresenter screen, int item) {
        // Opens the attach popup, clicks the given item through its listener, and idles the looper
        // so the item's action completes.
        screen.requireView().findViewById(R.id.msg_attach).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecordedVoiceMessageReachesThePeerWhoSeesItsWaveformAndPlaysIt() throws Exception {
        // The permission is granted up front so recording starts without a prompt;
        // aRefusedMicrophoneRecordsNothing covers a refusal.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ExportPresenter screen = open(alice);
        attach(screen, R.id.conv_send_audio);
        SettingsFragment recorder = (SettingsFragment) screen.getChildFragmentManager().findFragmentByTag(SettingsFragment.TAG);
        View bar = screen.requireView().findViewById(R.id.msg_input_bar);
        // While recording, the input bar is hidden and the voice recorder panel is shown.
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.voice_recorder).getVisibility());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder.recorder).getState());
        // What the microphone gives is written by the device's recorder; here the test writes it.
        Files.write(recorder.recordingFile.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        // 800 ms of looper time must yield at least 10 amplitude samples for the recorder's live
        // display.
        assertTrue(recorder.amplitudes.size() >= 10);
        recorder.requireView().findViewById(R.id.voice_stop).performClick();
        // Stopping moves the recorder to REVIEW rather than sending.
        assertEquals(RecorderState.REVIEW, recorder.state);
        // The recording plays back for review to its end (the device's player is told how long it is).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorder.recordingFile.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(800, 0));
        // Playback runs for the 800 ms the media info declares, so after 1000 ms it has ended and
        // the time label is back at 0:00.
        recorder.requireView().findViewById(R.id.voice_play).performClick();
        assertEquals(PlaybackState.PLAYING, recorder.playbackState);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(!recorder.player.isPlaying());
        assertEquals("0:00", ((android.widget.TextView) recorder.requireView().findViewById(R.id.voice_time)).getText().toString());
        // The name is saved before sending because it is the key for finding bob's transfer.
        String name = recorder.recordingFile.getName();
        recorder.requireView().findViewById(R.id.voice_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending brings the input bar back.
        assertEquals(View.VISIBLE, bar.getVisibility());

        waitFor(() -> transfer(bob, name) != null && transfer(bob, name).isTransferFinished());
        File received = transfer(bob, name).localFile;
        // bob's device decodes the file: one track of 16-bit samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(received.getAbsolutePath()),
                android.media.MediaFormat.createAudioFormat("audio/raw", 8000, 1), new byte[] {0, 16, 0, 32, 0, 64, 0, 8});
        // This decoder copies input to output unchanged, so the waveform is built from the samples
        // registered above.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(received.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(800, 0));
        ExportPresenter bobScreen = open(bob);
        MessageViewHolder row = row(bobScreen, name);
        assertEquals(MessageType.INCOMING_AUDIO, row.type);
        // Waits until the adapter has stored a waveform under this message's id; it must hold 192
        // values.
        waitFor(() -> bobScreen.adapter.waveforms.get(transfer(bob, name).messageId) != null);
        assertEquals(192, bobScreen.adapter.waveforms.get(transfer(bob, name).messageId).length);
        // Clicking the progress view starts playback, and 300 ms later the position has moved past
        // 0.
        row.progressView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(row.player.isPlaying());
        assertTrue(row.player.getCurrentPosition() > 0);
        // A touch halfway along the waveform seeks halfway.
        int half = row.waveform.getWidth() / 2;
        assertTrue(half > 0);
        row.waveform.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, half, 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // 400 is half the 800 ms duration declared for bob's file.
        assertEquals(400, row.player.getCurrentPosition());
    }

    @Test
    public void aRefusedMicrophoneRecordsNothing() {
        ExportPresenter screen = open(alice);
        attach(screen, R.id.conv_send_audio);
        SettingsFragment recorder = (SettingsFragment) screen.getChildFragmentManager().findFragmentByTag(SettingsFragment.TAG);
        // Without a prior grant, opening the recorder first asks for RECORD_AUDIO, and the test
        // answers PERMISSION_DENIED through the activity.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.requireActivity()).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        screen.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal leaves no recorder and no file, removes the recorder fragment, and restores
        // the input bar.
        assertEquals(null, recorder.recorder);
        assertEquals(null, recorder.recordingFile);
        assertEquals(null, screen.getChildFragmentManager().findFragmentByTag(SettingsFragment.TAG));
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.msg_input_bar).getVisibility());
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.voice_recorder).getVisibility());
    }

    @Test
    public void aVideoRowPlaysInTheViewerAndTellsWhenItsFileIsGone() throws Exception {
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        service.sendFile(service.getAccount(alice).getSwarm(uri.getRawRingId()), clip);
        waitFor(() -> transfer(bob, "clip.mp4") != null && transfer(bob, "clip.mp4").isTransferFinished());

        ExportPresenter screen = open(bob);
        RecyclerView list = screen.requireView().findViewById(R.id.hist_list);
        // The list is measured and laid out at 480x4000 so that its rows are bound and can be
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        MessageViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageViewHolder child = (MessageViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // The video row is found by its durationText showing the file name.
            if (child.durationText != null && "clip.mp4".equals(child.durationText.getText().toString())) row = child;
        }
        assertEquals(MessageType.INCOMING_VIDEO, row.type);
        row.seekView.performClick();
        Intent view = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("video/*", view.getType());

        // The file is gone from bob's files: the row tells so, and nothing opens.
        assertTrue(transfer(bob, "clip.mp4").localFile.delete());
        // With bob's file deleted, a click must show the file_not_found toast and start no second
        // viewer.
        row.seekView.performClick();
        assertEquals(app.getString(R.string.file_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen.requireActivity()).getNextStartedActivity());
    }
}
