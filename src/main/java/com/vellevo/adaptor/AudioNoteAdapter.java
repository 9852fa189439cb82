/*
 * Binds audio notes to rows and drives one MediaPlayer shared by the whole adapter. A tap on a
 * row's icon calls stopPlaying and then startPlaying. startPlaying records the row in
 * playingPosition and prepares the stream asynchronously. Each of these changes ends in
 * notifyDataSetChanged, so the icons are redrawn from playingPosition. A finished note, a rejected
 * data source, the list leaving the window and the adapter leaving its RecyclerView all pass
 * through stopPlaying. stopPlaying releases the player and resets playingPosition to -1.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.AudioNote.AudioNoeRSponseData;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A doctor's audio notes, one row each with its date and a play button. One note plays at a time:
 * starting another stops the current one, and tapping the playing row stops it.
 */
public class AudioNoteAdapter extends RecyclerView.Adapter<AudioNoteAdapter.MyViewHolder> {

    Context context;
    ArrayList<AudioNoeRSponseData> list;
    /**
     * The only player. It is non-null from startPlaying until stopPlaying releases it, and null
     * whenever nothing is playing or preparing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row whose note is playing, or -1 when none is.
     */
    private int playingPosition = -1;

    public AudioNoteAdapter(Context context, ArrayList<AudioNoeRSponseData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AudioNoeRSponseData data = list.get(position);
        holder.txtDate.setText(data.getCreatedAt());
        // The icon is set on every bind from playingPosition, because a recycled holder may still
        // show the pause icon of another row.
        holder.ivPlay.setImageResource(position == playingPosition ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == playingPosition) {
                    stopPlaying();
                } else {
                    // Stopping first releases the previous player before a new one replaces the
                    // field, so only one plays. For example, with row 2 playing, a tap on row 5
                    // releases row 2's player, sets playingPosition to -1 and then to 5.
                    stopPlaying();
                    startPlaying(position);
                }
                // Redraws every row, so the old row's icon returns to play and the new row shows
                // pause.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Streams the note's audio file and starts it once prepared. At the end the row shows play
     * again.
     */
    private void startPlaying(int position) {
        mediaPlayer = new MediaPlayer();
        // Set before preparing, so the row shows pause while the stream is still loading.
        playingPosition = position;
        try {
            mediaPlayer.setDataSource(list.get(position).getAudio());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                    notifyDataSetChanged();
                }
            });
            // prepareAsync returns at once, and start waits for onPrepared, so loading the stream
            // does not block the main thread.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If the data source is rejected, the player is released and playingPosition is reset.
            // The caller's notifyDataSetChanged then shows play again.
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            // release frees the player even while it is still preparing, so a note can be stopped
            // before it starts. The field is nulled so a later stop does not release it twice.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingPosition = -1;
    }

    /**
     * Stops the playing note when the list leaves the window, so playback ends with its screen.
     */
    private final View.OnAttachStateChangeListener releaseOnDetach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopPlaying();
            notifyDataSetChanged();
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is on the RecyclerView itself, so it fires when the whole list leaves the
        // window, not when single rows scroll off.
        recyclerView.addOnAttachStateChangeListener(releaseOnDetach);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removed so that a RecyclerView this adapter no longer serves cannot stop its playback
        // later.
        recyclerView.removeOnAttachStateChangeListener(releaseOnDetach);
        stopPlaying();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_play)
        AppCompatImageView ivPlay;
        @BindView(R.id.txt_date)
        AppCompatTextView txtDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
