# Builds package $PACKAGE_ID from its folder with make, installs it into sysrootfs and archives it into feeds.
set -e
stage="$PWD/feeds/$PACKAGE_ID"
rm -rf "$stage"
mkdir -p "$stage" sysrootfs
make -C "$PACKAGE_ID"
make -C "$PACKAGE_ID" install DESTDIR="$stage"
tar -czf "feeds/$PACKAGE_ID.tar.gz" -C "$stage" .
make -C "$PACKAGE_ID" install DESTDIR="$PWD/sysrootfs"
rm -rf "$stage"
