/*
 * Translates hardware and soft-keyboard key events into press and release messages for a message
 * sink. Each down or up event is mapped to a pressable: a character key when the event yields a
 * Unicode character, otherwise one of a fixed set of non-character keys. Only events that map to
 * something are sent and reported as handled, so a caller such as KeyEventDelegate can give the
 * rest its default handling. Long-press and multiple events are never handled here.
 */
package codes.soloware.couchpotato.client;

import android.view.KeyEvent;

import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.pressables.CharacterKey;
import codes.soloware.couchpotato.client.messages.pressables.NonCharacterKey;
import codes.soloware.couchpotato.client.messages.pressables.Pressable;

public class KeyEventMapper implements KeyEvent.Callback
{
    private final MessageSink sink;

    public KeyEventMapper(final MessageSink sink)
    {
        if (sink == null)
        {
            throw new NullPointerException("Given forwarding destination is null.");
        }

        this.sink = sink;
    }

    /**
     * Returns null when the key has neither a character nor a listed key code. dispatch relies on
     * that null to report the event as unhandled.
     */
    private static Pressable pressableForKey(final KeyEvent event)
    {
        final Pressable toReturn;

        // The test uses the meta-aware character, but the character sent ignores meta state. For
        // example, Shift with A sends 'a', and the shift key itself arrives as its own press
        // through the switch below. Modifier keys yield no character, so they always reach the
        // switch.
        if (event.getUnicodeChar() != 0)
        {
            toReturn = new CharacterKey((char) event.getUnicodeChar(0));
        }
        else
        {
            // Reached only when the event yields no Unicode character, so these cases cover keys
            // that type nothing.
            switch (event.getKeyCode())
            {
                // Left and right variants share one pressable, so the receiver cannot tell which
                // side was pressed; the same holds for ctrl and shift below.
                case KeyEvent.KEYCODE_ALT_LEFT:
                case KeyEvent.KEYCODE_ALT_RIGHT:
                {
                    toReturn = NonCharacterKey.alt;
                }
                break;

                case KeyEvent.KEYCODE_DEL:
                {
                    toReturn = NonCharacterKey.backspace;
                }
                break;

                case KeyEvent.KEYCODE_CAPS_LOCK:
                {
                    toReturn = NonCharacterKey.capsLock;
                }
                break;

                case KeyEvent.KEYCODE_CTRL_LEFT:
                case KeyEvent.KEYCODE_CTRL_RIGHT:
                {
                    toReturn = NonCharacterKey.ctrl;
                }
                break;

                case KeyEvent.KEYCODE_F1:
                {
                    toReturn = NonCharacterKey.F1;
                }
                break;

                case KeyEvent.KEYCODE_F2:
                {
                    toReturn = NonCharacterKey.F2;
                }
                break;

                case KeyEvent.KEYCODE_F3:
                {
                    toReturn = NonCharacterKey.F3;
                }
                break;

                case KeyEvent.KEYCODE_F4:
                {
                    toReturn = NonCharacterKey.F4;
                }
                break;

                case KeyEvent.KEYCODE_F5:
                {
                    toReturn = NonCharacterKey.F5;
                }
                break;

                case KeyEvent.KEYCODE_F6:
                {
                    toReturn = NonCharacterKey.F6;
                }
                break;

                case KeyEvent.KEYCODE_F7:
                {
                    toReturn = NonCharacterKey.F7;
                }
                break;

                case KeyEvent.KEYCODE_F8:
                {
                    toReturn = NonCharacterKey.F8;
                }
                break;

                case KeyEvent.KEYCODE_F9:
                {
                    toReturn = NonCharacterKey.F9;
                }
                break;

                case KeyEvent.KEYCODE_F10:
                {
                    toReturn = NonCharacterKey.F10;
                }
                break;

                case KeyEvent.KEYCODE_F11:
                {
                    toReturn = NonCharacterKey.F11;
                }
                break;

                case KeyEvent.KEYCODE_F12:
                {
                    toReturn = NonCharacterKey.F12;
                }
                break;

                // Both the HOME and MOVE_HOME codes map to home, while only MOVE_END maps to end.
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_MOVE_HOME:
                {
                    toReturn = NonCharacterKey.home;
                }
                break;

                case KeyEvent.KEYCODE_INSERT:
                {
                    toReturn = NonCharacterKey.insert;
                }
                break;

                case KeyEvent.KEYCODE_MOVE_END:
                {
                    toReturn = NonCharacterKey.end;
                }
                break;

                case KeyEvent.KEYCODE_NUM_LOCK:
                {
                    toReturn = NonCharacterKey.numLock;
                }
                break;

                case KeyEvent.KEYCODE_PAGE_DOWN:
                {
                    toReturn = NonCharacterKey.pageDown;
                }
                break;

                case KeyEvent.KEYCODE_PAGE_UP:
                {
                    toReturn = NonCharacterKey.pageUp;
                }
                break;

                case KeyEvent.KEYCODE_SCROLL_LOCK:
                {
                    toReturn = NonCharacterKey.scrollLock;
                }
                break;

                case KeyEvent.KEYCODE_SHIFT_LEFT:
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                {
                    toReturn = NonCharacterKey.shift;
                }
                break;

                // Any key code not listed above gives null and is left unhandled.
                default:
                {
                    toReturn = null;
                }
            }
        }

        return toReturn;
    }

    /**
     * Sends exactly one state change for a mapped key: press is true for key-down and false for
     * key-up. Holding a key repeats onKeyDown, so each repeat sends another press without a
     * release in between.
     */
    private boolean dispatch(final KeyEvent event, boolean press)
    {
        boolean handled;

        final Pressable pressable = pressableForKey(event);

        if (pressable != null)
        {
            // The sink receives the message before this method returns true, so the caller's
            // fallback never runs for a key that was forwarded.
            sink.send(new PressableStateChange(pressable, press));

            handled = true;
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return dispatch(event, true);
    }

    /**
     * Long presses are never consumed, so the caller's default handling decides what they do.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        return false;
    }

    /**
     * Multiple events are left to the caller as well, so any characters they carry are not
     * forwarded by this mapper.
     */
    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return dispatch(event, false);
    }
}
