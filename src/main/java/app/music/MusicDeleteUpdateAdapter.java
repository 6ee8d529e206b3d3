package app.music;

import a4.z_2;

public final class MusicDeleteUpdateAdapter extends a4.e_2 {
    // 0 selects the delete statement, any other value the update statement.
    public final int kind;

    public MusicDeleteUpdateAdapter(z_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    /**
     * Placeholders bind by position: the update has eleven, ten SET columns then the WHERE id.
     */
    @Override
    public final String d() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `PlayMusic` WHERE `id` = ?";
            default:
                // OR ABORT: a constraint conflict aborts this statement.
                return "UPDATE OR ABORT `PlayMusic` SET `creation_date` = ?,`contents` = ?,`id_music` = ?,`image_url` = ?,`creator_id` = ?,`joker` = ?,`artist` = ?,`id` = ?,`artwork` = ?,`position` = ? WHERE `id` = ?";
        }
    }

}
