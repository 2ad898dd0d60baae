/*
 * Wraps MIDP media players for the game's sounds. The two loader methods build and prefetch a
 * player from a MIDI resource into the Continue or onevent field, and playSound or stopSound then
 * restart or halt a given player. Playback is gated by isSound, which starts at 1, meaning on. The
 * loaders must run before their fields are passed to playSound, since the fields start null.
 */
package MelnoVio;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

class SoundHandler {

    ApplicationMidlet md;
    javax.microedition.media.Player Continue, onevent;
    VolumeControl vc;
    InputStream startingTune;
    byte[] startingBytes;
    int crossedbullet = 0;
    public int isSound;

    public SoundHandler(ApplicationMidlet md) {

        this.md = md;
        isSound = 1;
    }

    public void playSound(int loop, javax.microedition.media.Player snd) {
        // Volume is set to maximum before the isSound check, so the control is touched even when
        // sound is off.
        vc = (VolumeControl) snd.getControl("VolumeControl");
        vc.setLevel(100);

        if (isSound == 1) {
            try {
                // Stopping first matters because setLoopCount cannot be called on a started
                // player.
                snd.stop();
                snd.setLoopCount(loop);
                snd.start();
            } catch (Exception ex) {
                System.out.println("play ex ==> " + ex);
            }
        }
    }

    public void stopSound(javax.microedition.media.Player snd) {
        try {
            snd.stop();
        } catch (Exception ex) {
            System.out.println("stop ex==> " + ex);
        }
    }

    void countinue_Sound() {
        try {
            Continue = Manager.createPlayer(getClass().getResourceAsStream("/Sound/continue.mid"), "audio/midi");  // Locating the sound files
            Continue.setLoopCount(1); // assign the music play number
            // Realizing and prefetching now acquires resources up front so the first start is
            // faster; failures are only printed and can leave the field unset.
            Continue.realize();
            Continue.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("MediaException in my sound ==>" + ex);
        }
    }

    void On_eventSound() {
        try {
            onevent = Manager.createPlayer(getClass().getResourceAsStream("/Sound/event.mid"), "audio/midi");  // Locating the sound files
            onevent.setLoopCount(1); // assign the music play number
            onevent.realize();
            onevent.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("MediaException in my sound ==>" + ex);
        }
    }
}
