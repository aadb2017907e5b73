package codes.soloware.couchpotato.client.messages.pressables;

/**
 * The key that types the given character.
 */
public class CharacterKey
	implements Pressable
{
	/**
	 * One UTF-16 unit, so a character outside the basic plane is sent as two keys.
	 */
	private char character;
	
	/**
	 * For Kryo, which builds the key before it reads its fields.
	 */
	private CharacterKey()
	{
		super();
	}
	
	public CharacterKey(char character)
	{
		super();
		
		this.character=character;
	}
	
	@Override
	public String toString()
	{
		return "CharacterKey("+this.character+")";
	}
}
