package app.layout.force;

import app.layout.grid.CellInfoProvider;

/**
 * The format of a group of nodes: the column and the row of its grid cell.
 */
interface CellInfo extends CellInfoProvider {
}
