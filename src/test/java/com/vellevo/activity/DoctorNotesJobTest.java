/*
 * Opens the notes of one seeded doctor through the medical documents screen and its doctor picker.
 * It checks the title and that exactly two written notes are listed. It then switches to the audio
 * notes and registers a 30-second recording with Robolectric's ShadowMediaPlayer at the address
 * the server gives. After tapping play on one note, it checks that exactly one media player was
 * created, for that source, and that it is playing.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorNotesJobTest {

    @Test
    public void aDoctorsWrittenNotesAndAudioNotesAreListedAndOnePlays() throws Exception {
        PatientDocumentDetailActivity documents = JobSteps.open(JobSteps.dashboard("asha@example.com", "Secret@123"),
                R.id.ll_medical_data_storage, PatientDocumentDetailActivity.class);
        // The doctor-notes tile shows its record count as text, here 4.
        assertEquals("4", ((TextView) documents.findViewById(R.id.txt_doctor_notes_record)).getText().toString());
        SelectDoctorActivity doctors = JobSteps.open(documents, R.id.rl_doctor_notes, SelectDoctorActivity.class);
        // The doctor picker's list is looked up by id because the activity exposes no field for
        // it.
        JobSteps.row(doctors.findViewById(R.id.lstSelectDoctor), R.id.txt_doctor_name, "Dr. Rohan Mehta").itemView.performClick();
        DoctorNotesActivity notes = JobSteps.next(doctors, DoctorNotesActivity.class);

        assertEquals("Dr. Rohan Mehta's Notes", ((TextView) notes.findViewById(R.id.txtHeaderTitle)).getText().toString());
        RecyclerView written = notes.findViewById(R.id.lstPatientNote);
        // Each written note is looked up by its full text.
        JobSteps.row(written, R.id.txt_note, "Blood pressure 132/86. Keep taking Atorvastatin every night and reduce salt.");
        JobSteps.row(written, R.id.txt_note, "ECG is normal. Next review in three months with a fresh lipid profile.");
        // The count rules out any extra rows beyond the two notes found.
        assertEquals(2, written.getAdapter().getItemCount());

        // The recording the server names, as the phone's media player would find it (30 s long).
        String audio = System.getProperty("vellevo.base_url") + "files/audio/note-1.wav";
        // The data source is registered before playback so the shadow player can prepare it;
        // MediaInfo takes the 30000 ms length and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player created from here on is collected, so the count below shows how many the
        // play tap made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // This tap switches the screen to its audio notes list, lstPatientNotea.
        notes.findViewById(R.id.txt_registerhospital).performClick();
        TestBackend.settle();
        // The audio note is found by its date text.
        RecyclerView.ViewHolder note = JobSteps.row(notes.findViewById(R.id.lstPatientNotea), R.id.txt_date, "2025-01-10 11:30:00");
        note.itemView.findViewById(R.id.iv_play).performClick();
        // Running the main looper lets the posted prepare and start steps happen before the player
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        // The player must have been given the very URL registered above.
        assertEquals(DataSource.toDataSource(audio), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
    }
}
