/*
 * Checks that MediaAccessControlAddress parses colon-separated hex in lower case and prints it in
 * upper case. It also checks that the parsed address equals one built from the same six bytes, and
 * that malformed text and byte arrays raise IllegalArgumentException.
 */
package codes.soloware.couchpotato.data.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MediaAccessControlAddressTest
{
	@Test
	public void textReadsBackAndMalformedAddressesAreRejected()
	{
		assertEquals("0A:1B:2C:3D:4E:5F",new MediaAccessControlAddress("0a:1b:2c:3d:4e:5f").toString());
		// 10, 27, 44, 61, 78 and 95 are 0x0A, 0x1B, 0x2C, 0x3D, 0x4E and 0x5F, the same bytes the
		// text spells.
		assertEquals(new MediaAccessControlAddress(new byte[]{10,27,44,61,78,95}),new MediaAccessControlAddress("0A:1B:2C:3D:4E:5F"));
		for(String text:new String[]{"","0A:1B:2C:3D:4E","0A:1B:2C:3D:4E:5G","0A:1B:2C:3D:4E:5F:","0A-1B-2C-3D-4E-5F","A:1B:2C:3D:4E:5F0"})
		{
			try
			{
				new MediaAccessControlAddress(text);
				fail("Accepted "+text);
			}
			catch(IllegalArgumentException expected)
			{
			}
		}
		// A null array must raise IllegalArgumentException rather than another exception, and so
		// must arrays of five and seven bytes.
		for(byte[] bytes:new byte[][]{null,new byte[5],new byte[7]})
		{
			try
			{
				new MediaAccessControlAddress(bytes);
				fail("Accepted bytes");
			}
			catch(IllegalArgumentException expected)
			{
			}
		}
	}
}
