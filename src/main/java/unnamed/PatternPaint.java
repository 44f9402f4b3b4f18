/*
 * Plain holder for pattern attributes, namely bounds, a referenced pattern id, flags and a
 * transform, reporting the element name "pattern".
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternPaint extends PatternBase implements Named
{
	public Coordinate endX;
	public Coordinate endY;
	public String patternId;
	public Boolean relative;
	public Matrix transform;
	public Boolean tiled;
	public Coordinate startX;
	public Coordinate startY;

	@Override
	public final String getName()
	{
		return "pattern";
	}
}
