package app.layout.style;

public abstract class ValidCharTable {

	/** Flags for the values 0 to 125; unset entries are false. */
	public static final boolean[] validChars = new boolean[126]; 
		
	static {
		validChars['R']        = true;
		validChars['\u0007']   = true;
		validChars['\b']       = true;
		validChars['w']        = true;
		validChars['\u000f']   = true;
		validChars['Y']        = true;
		validChars['\u0012']   = true;
		validChars['\u0014']   = true;
		validChars['\u0015']   = true;
		validChars['\u0016']   = true;
		validChars['[']        = true;
		validChars['b']        = true;
		validChars['\u0017']   = true;
		validChars['\u0018']   = true;
		validChars['^']        = true;
		validChars['_']        = true;
		validChars['\u001a']   = true;
		validChars['\u001e']   = true;
		validChars['\u001f']   = true;
		validChars[' ']        = true;
		validChars['!']        = true;
		validChars['v']        = true;
		validChars['y']        = true;
		validChars['=']        = true;
		validChars['>']        = true;
		validChars['?']        = true;
		validChars['@']        = true;
		validChars['F']        = true;
		validChars['G']        = true;
		validChars['H']        = true;
		validChars['J']        = true;
		validChars['z']        = true;
		validChars['N']        = true;
		validChars['l']        = true;
		validChars['u']        = true;
		validChars['{']        = true;
		validChars['|']        = true;
	}
	
	/** Tests if c lies within the table and is flagged.
	  *
	  */
	public static boolean isValidChar(final int c){
	  return (c >= 0) && (c < validChars.length) 
	      && (validChars[c]);
	}
}
