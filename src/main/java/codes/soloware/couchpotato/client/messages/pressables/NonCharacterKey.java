/*
 * Keys that type no character, whose declaration order sets the ids and list positions of the
 * remote control's special keys.
 */
package codes.soloware.couchpotato.client.messages.pressables;

/**
 * Keys that type no character.
 */
public enum NonCharacterKey
	implements Pressable
{
	alt, backspace, capsLock, ctrl, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, home, insert, end, numLock, pageDown, pageUp, scrollLock, shift
}
