package codes.soloware.couchpotato.client;

import codes.soloware.couchpotato.client.messages.AdjustVolumeByPercentage;
import codes.soloware.couchpotato.client.messages.MediaAccessControlAddressRequest;
import codes.soloware.couchpotato.client.messages.MouseMovement;
import codes.soloware.couchpotato.client.messages.PressableStateChange;
import codes.soloware.couchpotato.client.messages.ScrollWheelRoll;
import codes.soloware.couchpotato.client.messages.ToggleMute;
import codes.soloware.couchpotato.client.messages.pressables.CharacterKey;
import codes.soloware.couchpotato.client.messages.pressables.MouseButton;
import codes.soloware.couchpotato.client.messages.pressables.NonCharacterKey;
import codes.soloware.couchpotato.data.server.MediaAccessControlAddress;

import com.esotericsoftware.kryo.Kryo;

/**
 * Manages all of the data object serialization/deserialization information required by all of the client's network I/O objects.
 */
public final class KryoRegistry
{
	/**
	 * Registers all of the data object types sent between server and client.
	 * @param kryo the parser to register the message types with
	 */
	public static void registerMessageTypes(Kryo kryo)
	{
		// Kryo assigns IDs in the order classes are registered. The client and server must
		// register the same classes in the same order.
		kryo.register(CharacterKey.class);
		kryo.register(NonCharacterKey.class);
		kryo.register(MouseButton.class);
		kryo.register(MouseMovement.class);
		kryo.register(PressableStateChange.class);
		kryo.register(ScrollWheelRoll.class);
		kryo.register(AdjustVolumeByPercentage.class);
		kryo.register(ToggleMute.class);
		kryo.register(MediaAccessControlAddress.class);
		kryo.register(MediaAccessControlAddressRequest.class);
		// Registered for MediaAccessControlAddress, which is passed around as a byte array.
		kryo.register(byte[].class);
	}
}
