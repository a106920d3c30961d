def git = { String... args -> (['git', '-C', basedir.path] + args.toList()).execute().text.trim() }

assert git('tag').readLines() == ['1.2.0', '2.0.0']
assert git('show', '1.2.0:pom.xml').contains('<version>1.2.0</version>')
assert git('show', '2.0.0:pom.xml').contains('<version>2.0.0</version>')
assert git('log', '--format=%s').readLines() == ['Set version to 2.1.0-SNAPSHOT', 'Set version to 2.0.0',
                                                 'Set version to 1.3.0-SNAPSHOT', 'Set version to 1.2.0', 'init']
assert new File(basedir, 'pom.xml').text.contains('<version>2.1.0-SNAPSHOT</version>')
assert new File(basedir, 'build.log').text.contains('Tag for "1.2.0" already exists')
